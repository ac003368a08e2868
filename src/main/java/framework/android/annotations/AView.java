/*
 * Runtime field annotation that ReflectiveHolder uses to bind a plain View, applying visibility, a
 * background resource when not -1, and an optional click handler name.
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
public @interface AView {
    int visible() default View.VISIBLE;
    int bg() default -1;
    String click() default "";
    int id() default -1;
}
