/*
 * Declares an entry point whose main method performs no work.
 */
package framework.android.annotations;

public class AnnotationReader {
    public static void main(String[] args) {
    }
}
