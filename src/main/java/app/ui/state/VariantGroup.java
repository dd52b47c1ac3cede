/*
 * Nine distinct instances of a class with no fields or methods of its own, so code can distinguish
 * them only by reference. Option1 is named differently from VARIANT_2 through VARIANT_9 but is
 * built the same way.
 */
package app.ui.state;

public final class VariantGroup extends VariantGroupBase {

    public static final VariantGroup Option1 = new VariantGroup();

    public static final VariantGroup VARIANT_2 = new VariantGroup();

    public static final VariantGroup VARIANT_3 = new VariantGroup();

    public static final VariantGroup VARIANT_4 = new VariantGroup();

    public static final VariantGroup VARIANT_5 = new VariantGroup();

    public static final VariantGroup VARIANT_6 = new VariantGroup();

    public static final VariantGroup VARIANT_7 = new VariantGroup();

    public static final VariantGroup VARIANT_8 = new VariantGroup();

    public static final VariantGroup VARIANT_9 = new VariantGroup();
}
