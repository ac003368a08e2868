/*
 * Runtime field annotation that ReflectiveHolder uses to bind a TextSwitcher by id, or by the
 * field's name when id is -1.
 */
package framework.android.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ATextSwitcher {
    int id() default -1;
}
