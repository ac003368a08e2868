/*
 * Marker for handler methods that build list rows; ReflectiveHolder's adapter calls a named method
 * only when it carries this annotation.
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
public @interface GetView {

}
