/*
 * Runtime-retained field annotation with three String elements, info, id and author, each
 * defaulting to an empty string so any can be omitted.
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
public @interface Controller {
    String info() default "";
    String id() default "";
    String author() default "";
}
