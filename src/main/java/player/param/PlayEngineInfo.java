package player.param;

import app.play.address.PlayAddress;

import java.util.HashMap;
import java.util.Map;

/**
 * Everything a Player needs to start one item: the address and the request it answers. The play
 * type is the address type (see PlayAddress), null when there is no address.
 */
public final class PlayEngineInfo {
    public PlayAddress playAddress;
    public PlayType playType;
    /** The list (book) the item belongs to. */
    public String sourceUrl;
    public String playItem;
    public String chapterId;
    public int genreType;
    public int playTone;
    public int playSpeed = 100;
    public int playScene;
    public int mediaType;
    public long playPosition;
    public long startPosition;
    public Map<String, Object> extras = new HashMap<>();
    /** Engine options (option key to Integer, Long, Float or String value) set on the video engine before it plays. */
    public Map<Integer, Object> engineOptions = new HashMap<>();
    /** HTTP headers the video engine sends with its requests. */
    public Map<String, String> customHeaders = new HashMap<>();

    public static final class PlayType {
        private static final Map<Integer, PlayType> TYPES = new HashMap<>();
        public final int code;

        private PlayType(int code) {
            this.code = code;
        }

        public static synchronized PlayType of(int code) {
            PlayType type = TYPES.get(code);
            if (type == null) {
                type = new PlayType(code);
                TYPES.put(code, type);
            }
            return type;
        }
    }

    @Override
    public String toString() {
        return "PlayEngineInfo{sourceUrl=" + sourceUrl + ", playItem=" + playItem + ", playType="
                + (playType != null ? playType.code : null) + ", playPosition=" + playPosition
                + ", playSpeed=" + playSpeed + ", playAddress=" + playAddress + '}';
    }
}
