package b.a.tnc;

import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

/**
 * The network stack's traffic control config, one for the process.
 */
public final class TncConfigManager {

    private static final TncConfigManager INSTANCE = new TncConfigManager();

    /** Where a config came from. */
    public enum TncSource {
        TTSERVER, TTREGION
    }

    /** The config last applied, with its etag and when it came. */
    public static final class TncConfig {
        public String tncAttr = "";
        public JSONObject data;
        public String etag;
        public TncSource source;
        public long updateTime;

        /** Applies the given config; an empty one is not applied. */
        public synchronized boolean update(JSONObject data, TncSource source, String etag, long time) {
            if (data == null || data.length() == 0) {
                return false;
            }
            this.data = data;
            this.source = source;
            this.etag = etag;
            this.updateTime = time;
            return true;
        }
    }

    public final TncConfig config = new TncConfig();
    public volatile TncSource pendingSource;

    public static TncConfigManager getInstance() {
        return INSTANCE;
    }

    /** Asks for the config from the given source; no config server is reached here, so it is only noted. */
    public void requestUpdate(boolean force, TncSource source) {
        pendingSource = source;
        Logger.d("TNCManager", "requestUpdate force: " + force + " source: " + source);
    }
}
