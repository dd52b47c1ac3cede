/*
 * Empty abstract base that puts StatusGroup under LazyFactory without adding members.
 */
package app.ui.state;

import app.util2.LazyFactory;

public abstract class StatusGroupBase extends LazyFactory {
}
