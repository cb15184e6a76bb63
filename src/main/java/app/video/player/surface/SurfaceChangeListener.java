/*
 * Callback told the new surface mode as an integer.
 */
package app.video.player.surface;

public interface SurfaceChangeListener {
    void onSurfaceModeChanged(int surfaceMode);
}
