/*
 * Owner passed to observers by GlobalLifecycle; it reports the shared always-resumed instance as
 * its lifecycle.
 */
package request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.instance;
    }
}
