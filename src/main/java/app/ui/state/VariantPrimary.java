/*
 * Two instances, INSTANCE and SECONDARY, of one field-less class. They differ only by reference.
 */
package app.ui.state;

public final class VariantPrimary extends VariantBase {

    public static final VariantPrimary INSTANCE = new VariantPrimary();

    public static final VariantPrimary SECONDARY = new VariantPrimary();
}
