/*
 * Abstract base that adds only a public no-argument constructor to the library's polymorphic
 * serializer.
 */
package serialization;

import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

public abstract class AbstractSerializer extends AbstractPolymorphicSerializer {
    public AbstractSerializer() {
    }
}
