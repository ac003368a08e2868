/*
 * Runtime field annotation that ReflectiveHolder checks first. It binds any view type by casting
 * the found view to the field's declared type, and applies visibility, click and background.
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
public @interface FindView {
    int visible() default View.VISIBLE;
    int id() default -1;
    String click() default "";
    int bg() default -1;
}
