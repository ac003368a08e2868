/*
 * Runtime field annotation that ReflectiveHolder reads to bind a Button. An id of -1 means the
 * view is found by the field's name, textId is a locale key, and click names an @Event method.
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
public @interface AButton {
    int visible() default View.VISIBLE;
    int id() default -1;
    String textId() default "";
    String click() default "";
    int bg() default -1;
}
