package app.share.api;

import share.api.callback.ImageResultCallback;

/** The host's image loading for the share flow. */
public interface ShareImageInterface {
    void loadImage(String url, ImageResultCallback callback);
}
