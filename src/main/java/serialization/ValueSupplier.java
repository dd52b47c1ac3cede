/*
 * A no-argument function over a list. Kinds 0 and 1 both return the classifier of the first
 * element, which must be a TypeReference, and an empty list throws. Any other kind returns the
 * list itself.
 */
package serialization;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.TypeReference;

import java.util.List;

import kotlin.reflect.KType;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final List items;

    public ValueSupplier(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((TypeReference) ((KType) this.items.get(0))).getClassifier();
            case 1:
                return ((TypeReference) ((KType) this.items.get(0))).getClassifier();
            default:
                return this.items;
        }
    }
}
