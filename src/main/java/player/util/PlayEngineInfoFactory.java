/*
 * Fills a new PlayEngineInfo from a play request and its resolved address, copying the list, item
 * and position fields, and writes the item back into the address when the address has no chapter
 * id.
 */
package player.util;

import app.play.address.PlayAddress;
import player.param.PlayEngineInfo;
import player.param.PlayParam;

/**
 * Builds the PlayEngineInfo for a play request and the address found for it.
 */
public final class PlayEngineInfoFactory {

    private PlayEngineInfoFactory() {
    }

    /**
     * Either argument may be null; the fields it would supply then keep their defaults, for
     * example genreType stays 0 and playType stays unset.
     */
    public static PlayEngineInfo create(PlayParam param, PlayAddress address) {
        PlayEngineInfo info = new PlayEngineInfo();
        info.playAddress = address;
        if (address != null) {
            info.playType = PlayEngineInfo.PlayType.of(address.type);
        }
        if (param != null) {
            info.sourceUrl = param.playList != null ? param.playList.getTitle() : null;
            info.playItem = param.playItem;
            // chapterId and playItem get the same value, as do playPosition and startPosition
            // below.
            info.chapterId = param.playItem;
            info.genreType = param.playList != null ? param.playList.getSize() : 0;
            info.playTone = param.playTone;
            info.playSpeed = param.playSpeed;
            info.playPosition = param.playPosition;
            info.startPosition = param.playPosition;
            if (param.playList != null) {
                info.extras.putAll(param.playList.extras);
            }
        }
        if (address != null && address.chapterId == null) {
            // This changes the caller's address object, not a copy.
            address.chapterId = info.chapterId;
        }
        return info;
    }
}
