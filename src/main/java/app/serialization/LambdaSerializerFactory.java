package app.serialization;

import java.util.List;

import kotlinx.serialization.KSerializer;

import functions.ComposeFunction1;

/**
 * Adapts a function into a SerializerFactory.
 */
public final class LambdaSerializerFactory extends SerializerFactory {
    public final ComposeFunction1 creator;

    public LambdaSerializerFactory(ComposeFunction1 composeFunction1) {
        this.creator = composeFunction1;
    }

    @Override
    public final KSerializer create(List typeArgs) {
        // The function gets the type arguments and must return a KSerializer. Otherwise the cast
        // throws ClassCastException.
        return (KSerializer) this.creator.invoke(typeArgs);
    }
}
