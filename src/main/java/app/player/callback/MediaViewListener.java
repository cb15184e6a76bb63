/*
 * Receives attach, detach and visibility-change notifications for a SimpleMediaView, with the new
 * visibility passed as a flag.
 */
package app.player.callback;

import com.ss.android.videoshop.mediaview.SimpleMediaView;

public interface MediaViewListener {
    void onMediaViewAttached(SimpleMediaView mediaView);

    void onMediaViewDetached(SimpleMediaView mediaView);

    void onMediaViewVisibilityChanged(SimpleMediaView mediaView, boolean isVisible);
}
