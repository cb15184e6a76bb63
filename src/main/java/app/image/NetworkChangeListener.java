/*
 * Receives each network change as a single connected or disconnected flag.
 */
package app.image;

public interface NetworkChangeListener {
    void onNetworkChanged(boolean isConnected);
}
