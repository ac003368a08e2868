/*
 * Runtime field annotation that ReflectiveHolder uses to bind a support ViewPager by id or by
 * field name; bg is a String here, unlike the int bg elsewhere.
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
public @interface AViewPager {
    int visible() default View.VISIBLE;
    int id() default -1;
    String click() default "";
    String bg() default "";
}
