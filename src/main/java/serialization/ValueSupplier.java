package serialization;

import N2.N;

import java.util.List;

import u2.q;

/**
 * Kinds 0 and 1 behave the same and need a non-empty list. Any other kind returns the list itself.
 */
public final class ValueSupplier implements n2.a_2 {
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
                // An empty list throws IndexOutOfBoundsException here.
                return ((N) ((q) this.items.get(0))).b();
            case 1:
                return ((N) ((q) this.items.get(0))).b();
            default:
                return this.items;
        }
    }
}
