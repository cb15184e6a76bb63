/*
 * Maps Gson preload settings: an enable flag and two timeouts. The mask constructor's defaults are
 * false and 5000 for both timeouts, and the no-argument constructor applies all of them. equals
 * compares the three fields, and hashCode folds them with multiplier 31 in the same order, so
 * equal models hash alike.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class LockChapterHub {
    @SerializedName("enable_preload")
    private final boolean enablePreload;
    @SerializedName("load_ad_timeout")
    private final int loadAdTimeout;
    @SerializedName("preload_timeout")
    private final int preloadTimeout;


    public LockChapterHub(){
        // Mask 7 sets bits 1, 2 and 4, so the model starts as false, 5000, 5000 whatever the
        // arguments are.
        this(false, 0, 0, 7);
    }
    public LockChapterHub(boolean enablePreload, int loadAdTimeout, int preloadTimeout, int defaultsMask) {
        // Bits set in defaultsMask replace the matching arguments with defaults.
        boolean enablePreloadValue = (defaultsMask & 1) != 0 ? false : enablePreload;
        // The timeout defaults are 5000, not the zero arguments, but passing 0 with the bit clear
        // stores 0.
        int loadAdTimeoutValue = (defaultsMask & 2) != 0 ? 5000 : loadAdTimeout;
        int preloadTimeoutValue = (defaultsMask & 4) != 0 ? 5000 : preloadTimeout;
        this.enablePreload = enablePreloadValue;
        this.loadAdTimeout = loadAdTimeoutValue;
        this.preloadTimeout = preloadTimeoutValue;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LockChapterHub)) {
            return false;
        }

        LockChapterHub that = (LockChapterHub) o;

        if (this.enablePreload != that.enablePreload) {
            return false;
        }
        if (this.loadAdTimeout != that.loadAdTimeout) {
            return false;
        }
        if (this.preloadTimeout != that.preloadTimeout) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The defaults give 0*31+5000 = 5000, then 5000*31+5000 = 160000.
        int result = (enablePreload ? 1 : 0) * 31;
        result += loadAdTimeout;
        result *= 31;
        result += preloadTimeout;

        return result;
    }

    @Override
    public String toString() {
        return AppUtils.buildIntChar(
                AppUtils.newBuilderWithText("LockChapterHub(enablePreload=")
                        .append(this.enablePreload)
                        .append(", loadAdTimeout=")
                        .append(this.loadAdTimeout)
                        .append(", preloadTimeout="),
                this.preloadTimeout, ')');
    }
}
