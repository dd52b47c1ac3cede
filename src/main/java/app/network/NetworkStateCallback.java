/*
 * Forwards Android network events to a ConnectivityTracker: onAvailable reports the network as up
 * and onLost as down, both through the tracker's static updateNetwork.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import connectivity.ConnectivityTracker;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityTracker monitor;

    public NetworkStateCallback(ConnectivityTracker monitor) {
        this.monitor = monitor;
    }

    public final void onAvailable(Network network) {
        ConnectivityTracker.updateNetwork(monitor, network, true);
    }

    public final void onLost(Network network) {
        ConnectivityTracker.updateNetwork(monitor, network, false);
    }
}
