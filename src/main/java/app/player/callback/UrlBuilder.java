/*
 * Builds a playback URL string from media data, a String-to-String header map and an int codec
 * type.
 */
package app.player.callback;

import app.player.model.MediaData;

import java.util.Map;

public interface UrlBuilder {
    String buildPlayUrl(
            MediaData mediaData,
            Map<String, String> headers,
            int codecType
    );
}
