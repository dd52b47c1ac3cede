/*
 * Holds fixed int arrays of attribute ids grouped by use; each array is in ascending order, and
 * some ids appear in more than one array, such as 16843173 in styleAttrs and dimenAttrs.
 */
package app.theme.attrs;

public abstract class AttrIds {
    /**
     * Final fixes only the array reference, so elements stay writable and a write is seen by every
     * reader; any code that looks an id up by position depends on this order.
     */
    public static final int[] styleAttrs = {
            16843173,
            16843551,
            16844359,
            2130771971,
            2130772002
    };

    public static final int[] buttonAttrs = {
            2130771990,
            2130771991,
            2130771992,
            2130771993,
            2130771994,
            2130771995,
            2130771996,
            2130771997
    };

    public static final int[] textAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130771989,
            2130771998,
            2130771999,
            2130772000,
            2130772032
    };

    public static final int[] iconAttrs = {
            2130771996,
            2130771997,
            2130771999
    };

    public static final int[] paddingAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public static final int[] dimenAttrs = {
            16843173,
            16844052
    };
}
