/*
 * Creates a TTVideoEngine from an Android Context, an int code, the media data and playback
 * options. Its single method is deprecated but remains abstract, so implementers must still
 * provide it.
 */
package app.player.callback;

import android.content.Context;

import app.player.model.MediaData;

import com.ss.ttvideoengine.TTVideoEngine;

public interface PlayerFactory {

    @Deprecated
    TTVideoEngine createEngine(
            Context context,
            int returnMessageCode,
            MediaData mediaData,
            PlaybackOptions options
    );

}
