/*
 * Abstraction that answers whether a connection is available and can be shut down.
 */
package app.network;

public interface ConnectionMonitor {
    boolean isConnected();
    void shutdown();
}
