/*
 * Runtime method annotation with one optional string, errorName, defaulting to empty, which stays
 * readable through reflection at run time.
 */
package framework.android.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ObserveError {
    String errorName() default "";
}
