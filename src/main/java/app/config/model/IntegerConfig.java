/*
 * Gson model whose "enable" value is a nullable Integer. It stays null when the key is absent, so
 * callers must check it before unboxing.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class IntegerConfig {
    @SerializedName("enable")
    private Integer enable;

    public IntegerConfig(){
        this(null, 1);
    }

    public IntegerConfig(Integer num, int i) {
        if ((i & 1) != 0) {
            num = null;
        }
        this.enable = num;
    }

    public Integer getEnable() {
        return this.enable;
    }
}
