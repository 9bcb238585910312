/*
 * Element-free marker annotation for fields, retained at runtime so reflection can check each
 * field.
 */
package commons.security.audit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NonAuditableField {

}
