package app.evlenex;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.ss.ttvideoengine.TTVideoEngine;

import app.play.address.PlayAddress;
import app.player.core.DataLoaderHelper2;
import app.player.core.DataLoaderManager;
import player.param.PlayEngineInfo;
import video.player.engine.VideoPlayerManager;

/**
 * Gives the shared video engine the source of a play address that carries a URL instead of a
 * video model: a local path as it is, a network URL through the data loader while it runs, else
 * directly.
 */
public final class PlayUrlResolver {
    private PlayUrlResolver() {
    }

    public static void resolve(PlayEngineInfo playInfo) {
        PlayAddress address = playInfo != null ? playInfo.playAddress : null;
        if (address == null || TextUtils.isEmpty(address.url)) {
            return;
        }
        TTVideoEngine engine = VideoPlayerManager.instance.getEngine();
        String url = address.url;
        if (!URLUtil.isNetworkUrl(url)) {
            engine.setLocalURL(url);
        } else if (DataLoaderManager.isStarted) {
            engine.setDirectUrlUseDataLoader(url, DataLoaderHelper2.getCacheKey(url));
        } else {
            engine.setDirectURL(url);
        }
    }
}
