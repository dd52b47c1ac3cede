/*
 * Looks up a list element by index and always returns null, whatever the kind. Every branch,
 * including the default for kinds outside 0 to 15, converts the argument with Number.intValue and
 * calls List.get. Its only observable effect is therefore an exception for a bad index or for an
 * argument that is not a Number.
 */
package app.ui.lambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessor implements Function1 {

    public final int kind;

    public final List list;

    /**
     * Arguments arrive as list then kind, the reverse of the field order.
     */
    public ListItemAccessor(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        switch (kind) {
            case 0: {
                // intValue narrows without a range check: a Long 4294967298 becomes 2, and a
                // Double 2.9 becomes 2.
                int i = ((Number) index).intValue();
                // The element is discarded, but List.get still throws IndexOutOfBoundsException
                // for an index below 0 or at or past size, e.g. index 3 on a three-element list.
                list.get(i);
                return null;
            }
            case 1: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 2: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 3: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 4: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 5: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 6: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 7: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 8: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 9: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 10: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 11: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 12: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 13: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 14: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            case 15: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
            // Negative kinds and kinds above 15 behave exactly like the numbered cases.
            default: {
                int i = ((Number) index).intValue();
                list.get(i);
                return null;
            }
        }
    }
}
