package app.player.layer;

import android.content.Context;

import app.player.model.MediaData;

/**
 * What a player layer is added to: it knows the media data that plays and the context it shows in.
 */
public interface PlayerHost {
    MediaData getMediaData();

    Context getContext();
}
