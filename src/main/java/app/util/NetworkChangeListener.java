/*
 * Callback told whether a network connection is now available.
 */
package app.util;

public interface NetworkChangeListener {
    public abstract void onNetworkChanged(boolean available);
}
