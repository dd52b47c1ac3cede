/*
 * A Lifecycle that is always in the resumed state, used by ImageRequestBuilder when a context
 * yields no lifecycle owner. Adding an observer drives it through create, start and resume
 * immediately, and removing one does nothing. No stop or destroy callback is ever sent, so
 * observers that act on destroy never fire.
 */
package request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle instance = new GlobalLifecycle();
    public static final GlobalLifecycleOwner owner = new GlobalLifecycleOwner();

    @Override
    public final void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver is accepted because its callbacks are called directly
        // rather than dispatched as events. Any other observer type throws
        // IllegalArgumentException.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException((observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
        }
        // Observers are moved straight to the resumed state.
        DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) observer;
        defaultLifecycleObserver.onCreate(owner);
        defaultLifecycleObserver.onStart(owner);
        defaultLifecycleObserver.onResume(owner);
    }

    @Override
    public final void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
