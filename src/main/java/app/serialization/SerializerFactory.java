/*
 * Abstract factory producing a KSerializer from a list, which LambdaSerializerFactory hands to its
 * function.
 */
package app.serialization;

import java.util.List;

import kotlinx.serialization.KSerializer;

public abstract class SerializerFactory {
    public abstract KSerializer create(List list);
}
