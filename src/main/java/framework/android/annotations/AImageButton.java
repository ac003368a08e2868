/*
 * Runtime annotation for fields holding a view id that defaults to -1, a src string, a click
 * method name, a background value, and a visibility that defaults to View.VISIBLE.
 */
package framework.android.annotations;

import android.view.View;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AImageButton {
    int visible() default View.VISIBLE;
    int id() default -1;
    String src() default "";
    String click() default "";
    int bg() default -1;
}
