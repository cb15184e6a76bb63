/*
 * Abstract source of play data. Subclasses resolve urls, titles and play params from a play list
 * and an item id, prepare the address request and bind engine callbacks. The concrete helpers
 * build on those abstract methods, and buildPlayKey derives a text key from a request.
 */
package player.intercept;

import androidx.annotation.Nullable;

import java.util.Map;

import app.preload.session.BaseNetworkHandler;
import app.play.address.PlayAddressListener;
import app.play.address.PlayRequest;
import player.param.PlayEngineInfo;
import player.param.PlayList;
import player.param.PlayParam;

public abstract class PlayHandler {
    public abstract void bindCallback(PlayEngineInfo renderInfo);

    @Nullable
    public abstract String resolveUrl(@Nullable PlayList playList, String playItem);

    @Nullable
    public abstract String resolveBackupUrl(@Nullable PlayList playList, String playItem);

    public abstract void prepareSource(PlayRequest req, PlayAddressListener config);

    @Nullable
    public abstract PlayParam createPlayParam(@Nullable PlayList playList, String contentId);

    public abstract int getPlayType(PlayParam playParam);

    @Nullable
    public abstract String resolveTitle(@Nullable PlayList playList, String playItem);

    @Nullable
    public abstract BaseNetworkHandler createTipProvider();

    /**
     * Returns null unless a subclass overrides it, so callers must handle a missing map.
     */
    public @Nullable Map<Integer, Object> getExtras() {
        return null;
    }

    /**
     * The next and previous items, and the param that plays an item: resolveTitle, resolveBackupUrl
     * and createPlayParam under the names the play controls use.
     */
    @Nullable
    public String getNextItemId(@Nullable PlayList playList, String playItem) {
        return resolveTitle(playList, playItem);
    }

    @Nullable
    public String getPrevItemId(@Nullable PlayList playList, String playItem) {
        return resolveBackupUrl(playList, playItem);
    }

    @Nullable
    public PlayParam getPlayParam(@Nullable PlayList playList, String contentId) {
        return createPlayParam(playList, contentId);
    }

    /**
     * The key joins item and speed with underscores and puts the list size in front when a list is
     * set. Item "a12" at speed 100 with no list gives "a12_100", and with a 5-item list it gives
     * "5_a12_100". A null request gives the empty string, and a null item appears as "null".
     */
    public String buildPlayKey(PlayRequest req) {
        if (req == null) return "";
        PlayList playList = req.playList;
        String playItem = req.itemId;
        int playSpeed = req.playSpeed;
        String key = "";
        if (playList == null) {
            key = playItem + "_" + playSpeed;
        } else {
            int size = playList.getSize();
            key = +size  + "_" + playItem + "_" + playSpeed;
        }
        return key;
    }
}
