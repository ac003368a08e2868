/*
 * Runtime annotation for fields carrying a visibility, a view id that defaults to -1, a click
 * method name, and a background value that defaults to -1.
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
public @interface AImageView {
    int visible() default View.VISIBLE;
    int id() default -1;
    String click() default "";
    int bg() default -1;
}
