/*
 * Holds two on/off switches that Gson reads from JSON, each bound to its wire key by
 * @SerializedName, with value equality, hashing and a readable string form. The no-argument
 * constructor sets both mask bits, so an instance Gson builds through it keeps false for any key
 * the JSON leaves out.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdLeaksOptModel {
    public static final Companion Companion = new Companion(null);
    @SerializedName("enable_cache_opt")
    private final boolean cacheOptEnabled;
    @SerializedName("enable_request_opt")
    private final boolean requestOptEnabled;

    public AdLeaksOptModel() {
        this(false, false, 3);
    }

    /**
     * Each bit of defaultsMask replaces one argument with false: bit 1 for the cache switch and
     * bit 2 for the request switch. For example, mask 2 with (true, true) yields cache on and
     * request off.
     */
    public AdLeaksOptModel(boolean cacheOptEnabled, boolean requestOptEnabled, int defaultsMask) {
        this.cacheOptEnabled = (defaultsMask & 1) != 0 ? false : cacheOptEnabled;
        this.requestOptEnabled = (defaultsMask & 2) != 0 ? false : requestOptEnabled;
    }

    public final boolean getCacheOptEnabled() {
        return this.cacheOptEnabled;
    }

    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof AdLeaksOptModel)) {
            return false;
        }
        AdLeaksOptModel other = (AdLeaksOptModel) otherObj;
        if (this.cacheOptEnabled != other.cacheOptEnabled) {
            return false;
        }
        return this.requestOptEnabled == other.requestOptEnabled;
    }

    /**
     * The result is cache*31 + request, so the four possible states hash to 0, 1, 31 and 32 and
     * never collide.
     */
    public int hashCode() {
        int cacheOpt = this.cacheOptEnabled ? 1 : 0;
        int result = cacheOpt * 31;
        int request = this.requestOptEnabled ? 1 : 0;
        return result + (request != 0 ? 1 : request);
    }

    public String toString() {
        return "AdLeaksOptModel(enableCacheOpt=" + this.cacheOptEnabled + ", enableRequestOpt=" + this.requestOptEnabled + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
