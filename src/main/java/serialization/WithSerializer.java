/*
 * An annotation kept at runtime so reflection can read it; its with element names a serializer
 * class and defaults to KSerializer.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {
    Class with() default KSerializer.class;
}
