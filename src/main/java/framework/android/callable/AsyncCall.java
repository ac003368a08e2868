/*
 * Callback contract with a single method that receives a value of type T.
 */
package framework.android.callable;

public interface AsyncCall<T> {
	void onCall(T data);
}
