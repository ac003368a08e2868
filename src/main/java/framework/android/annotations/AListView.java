/*
 * Runtime field annotation that ReflectiveHolder uses to bind a ListView: getView names the
 * handler's @GetView row method and itemClick names its @Event item-click method.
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
public @interface AListView {
    int visible() default View.VISIBLE;
    int id() default -1;
    String getView() default "";
    String itemClick() default "";
}
