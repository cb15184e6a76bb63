package share.api.config;

import android.content.Context;

import share.api.model.ShareContent2;

/**
 * The image-token side of sharing, built by reflection when the app carries it: it shares content
 * as an image holding the token, and reads tokens back from the album.
 */
public interface ImageTokenConfig {
    boolean shareImageToken(Context context, ShareContent2 content);

    void parseAlbum();
}
