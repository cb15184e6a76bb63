package app.share.api;

import org.json.JSONObject;

/** The host's Twitter channel settings (key and secret). */
public interface ShareTwitterInterface {
    JSONObject getTwitterConfig();
}
