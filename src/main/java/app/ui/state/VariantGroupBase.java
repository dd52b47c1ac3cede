/*
 * Empty abstract base that puts VariantGroup under LazyFactory without adding members.
 */
package app.ui.state;

import app.util2.LazyFactory;

public abstract class VariantGroupBase extends LazyFactory {
}
