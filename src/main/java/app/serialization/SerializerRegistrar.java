/*
 * Receives serializer registrations from SerializerRegistry.buildSerializers: contextual,
 * polymorphicDefault and defaultProvider take a class with a function, single takes a ready
 * serializer, and polymorphic takes two classes and a serializer.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;

public interface SerializerRegistrar {
    void contextual(ClassReference classReference, Function1 composeFunction1);

    void single(ClassReference classReference, KSerializer kSerializer);

    void polymorphicDefault(ClassReference classReference, Function1 composeFunction1);

    void polymorphic(ClassReference classReference, ClassReference classReference2, KSerializer kSerializer);

    void defaultProvider(ClassReference classReference, Function1 composeFunction1);
}
