/*
 * Runtime method annotation with an optional updateName string and a required isParam flag, which
 * every use must state because it has no default.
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
public @interface Observer {
    String updateName() default "";
    boolean isParam();
}
