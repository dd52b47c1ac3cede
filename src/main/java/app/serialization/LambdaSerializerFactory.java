/*
 * Adapts a function into a SerializerFactory: create hands the type-argument list to the function
 * and casts its result, so a non-KSerializer result throws ClassCastException.
 */
package app.serialization;

import java.util.List;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function1;

public final class LambdaSerializerFactory extends SerializerFactory {
    public final Function1 creator;

    public LambdaSerializerFactory(Function1 composeFunction1) {
        this.creator = composeFunction1;
    }

    @Override
    public final KSerializer create(List typeArgs) {
        return (KSerializer) this.creator.invoke(typeArgs);
    }
}
