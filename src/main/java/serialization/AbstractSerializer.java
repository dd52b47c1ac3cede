package serialization;

import N2.b_2;

/**
 * Adds no members of its own; all behavior comes from the superclass.
 */
public abstract class AbstractSerializer extends b_2 {
    public AbstractSerializer() {
    }
}
