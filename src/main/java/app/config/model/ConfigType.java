/*
 * Gson model holding the integer under "type". Bit 0 of the constructor's second argument resets
 * it to 0, which is also the no-arg default.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ConfigType {

    @SerializedName("type")
    private final int type;

    public ConfigType(){
        this(0, 1);
    }

    public ConfigType(int type, int i) {
        if ((i & 1) != 0) {
            type = 0;
        }
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
