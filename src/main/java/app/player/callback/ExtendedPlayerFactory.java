/*
 * Extends PlayerFactory with reuseEngine, which takes an existing TTVideoEngine along with the
 * usual context, media and options. It also adds queries for a per-media int player type, an
 * engine version number and a raw Map of extra information.
 */
package app.player.callback;

import android.content.Context;

import app.player.model.MediaData;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public interface ExtendedPlayerFactory extends PlayerFactory {

    TTVideoEngine reuseEngine(
            Context context,
            TTVideoEngine engine,
            MediaData mediaData,
            PlaybackOptions options
    );

    int getPlayerType(MediaData mediaData);

    int getEngineVersion();

    Map getExtraInfo();
}
