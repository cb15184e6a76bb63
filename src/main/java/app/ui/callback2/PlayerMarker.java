/*
 * Empty marker type; ViewHost.createView takes one, and createCoinLineView passes null.
 */
package app.ui.callback2;

public interface PlayerMarker {
}
