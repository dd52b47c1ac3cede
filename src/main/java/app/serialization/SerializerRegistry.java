/*
 * Abstract source of serializers: buildSerializers reports them to a registrar, and
 * createSerializer builds one for a class and a list.
 */
package app.serialization;

import java.util.List;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.ClassReference;

public abstract class SerializerRegistry {
    public abstract void buildSerializers(SerializerRegistrar serializerRegistrar);

    public abstract KSerializer createSerializer(ClassReference classReference, List list);
}
