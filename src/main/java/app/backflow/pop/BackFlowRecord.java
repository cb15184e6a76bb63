/*
 * A Gson-mapped holder of a key, a content string and a has_compact flag; with no setters or
 * constructor, only deserialization fills its fields.
 */
package app.backflow.pop;

import com.google.gson.annotations.SerializedName;

public final class BackFlowRecord {
    @SerializedName("key")
    private String key;
    @SerializedName("content")
    private String content;
    @SerializedName("has_compact")
    private boolean hasCompact;

    public final String getKey() {
        return key;
    }

    public final String getContent() {
        return content;
    }

    public final boolean isHasCompact() {
        return hasCompact;
    }
}
