/*
 * Runtime field annotation that ReflectiveHolder uses to bind a TextView. It applies visibility,
 * locale text by key, a click handler, and a text color and background when these are not -1.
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
public @interface ATextView {
    int visible() default View.VISIBLE;
    int id() default -1;
    String textId() default "";
    int color() default -1;
    String click() default "";
    int bg() default -1;
}
