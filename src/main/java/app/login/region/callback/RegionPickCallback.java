/*
 * Callback that a region picker calls with the selected position and index.
 */
package app.login.region.callback;

public interface RegionPickCallback {
    void onSelect(int position, int index);
}
