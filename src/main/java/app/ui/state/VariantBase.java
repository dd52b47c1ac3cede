/*
 * Empty abstract base under LazyFactory that VariantPrimary extends, adding no members.
 */
package app.ui.state;

import app.util2.LazyFactory;

public abstract class VariantBase extends LazyFactory {
}
