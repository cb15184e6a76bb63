/*
 * Two layout flags, compress and fold, both false by default. loadConfig asks SsConfigManager for
 * the value under the key login_fragment_compact_v400, passes an all-defaults instance as the
 * second argument, and casts the result to this type.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;

public final class LoginFragmentCompactConfig {
    @SerializedName("compress")
    private final boolean compress;
    @SerializedName("fold")
    private final boolean fold;

    public LoginFragmentCompactConfig() {
        this(false, false, 3);
    }

    public LoginFragmentCompactConfig(boolean compress, boolean fold, int mask) {
        // Bits 0 and 1 reset compress and fold to false; mask 3 resets both.
        compress = (mask & 1) != 0 ? false : compress;
        fold = (mask & 2) != 0 ? false : fold;
        this.compress = compress;
        this.fold = fold;
    }
    
    public static final LoginFragmentCompactConfig loadConfig() {
        // The cast raises ClassCastException if the returned object is of another type.
        Object value = SsConfigManager.getValue("login_fragment_compact_v400", new LoginFragmentCompactConfig(false, false, 3));
        return (LoginFragmentCompactConfig) value;
    }

    public final boolean getCompress() {
        return this.compress;
    }

    public final boolean getFold() {
        return this.fold;
    }
}
