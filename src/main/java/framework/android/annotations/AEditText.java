/*
 * Runtime field annotation that ReflectiveHolder uses to bind an EditText. It sets visibility,
 * text and hint by locale key, and a text color and background resource when these are not -1.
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
public @interface AEditText {
    int visible() default View.VISIBLE;
    int id() default -1;
    String textId() default "";
    String hintId() default "";
    int color() default -1;
    int bg() default -1;
}
