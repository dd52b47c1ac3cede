/*
 * A single shared instance of an empty LazyFactory subclass, reached through INSTANCE.
 */
package app.ui.state;

import app.util2.LazyFactory;

public final class StatusIdle extends LazyFactory {
    public static final StatusIdle INSTANCE = new StatusIdle();
}
