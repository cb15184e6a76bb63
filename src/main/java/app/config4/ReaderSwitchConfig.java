/*
 * Holds reader switches read by Gson: four booleans that default to false and a maximum reader
 * count that defaults to 1.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class ReaderSwitchConfig {
    /**
     * Static, starts null and is never assigned in this class.
     */
    public static ReaderSwitchConfig defaultModel;
    @SerializedName("preload_xml")
    private boolean preloadXml;
    @SerializedName("post_to_get")
    private boolean postToGet;
    @SerializedName("bookend_opt")
    private boolean bookendOpt;
    @SerializedName("request_reuse")
    private boolean requestReuse;
    @SerializedName("reader_max_count")
    private int readerMaxCount = 1;

    public final int getReaderMaxCount() {
        return this.readerMaxCount;
    }
}
