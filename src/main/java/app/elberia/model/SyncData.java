/*
 * Gson model for one sync entry: the "type" JSON string becomes a SyncType through that enum's
 * serialized names, and "data" stays a raw string.
 */
package app.elberia.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class SyncData {
    @SerializedName("type")
    private SyncType type;
    @SerializedName("data")
    private String data;

    public final String getData() {
        return this.data;
    }

    public final SyncType getType() {
        return this.type;
    }

    public String toString() {
        return AppUtils.buildStringChar(AppUtils.newBuilderWithText("SyncData(type=").append(this.type).append(", data="), this.data, ')');
    }
}
