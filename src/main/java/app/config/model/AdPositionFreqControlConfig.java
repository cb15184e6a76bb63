/*
 * Holds one LockChapterHub read by Gson from the JSON key lock_chapter_hub, and gives it value
 * equality and a readable string form. The no-argument constructor fills in a default hub.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AdPositionFreqControlConfig {
    @SerializedName("lock_chapter_hub")
    private final LockChapterHub lockChapterHub;

    /**
     * Bit 1 of mask drops the argument and builds a default LockChapterHub instead. With that bit
     * clear, a null argument makes the null check throw, so the constructor never stores a null
     * hub.
     */
    public AdPositionFreqControlConfig(LockChapterHub lockChapterHub, int mask) {
        if ((mask & 1) != 0) {
            lockChapterHub = new LockChapterHub(false, 0, 0, 7);
        }
        Intrinsics.checkNotNullParameter(lockChapterHub, "lockChapterHub");
        this.lockChapterHub = lockChapterHub;
    }

    public AdPositionFreqControlConfig() {
        this(null, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdPositionFreqControlConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lockChapterHub, ((AdPositionFreqControlConfig) obj).lockChapterHub)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode without a null check, because the constructor rejects a null hub.
        return this.lockChapterHub.hashCode();
    }

    @Override
    public String toString() {
        return AppUtils.newBuilderWithText("AdPositionFreqControlConfig(lockChapterHub=").append(this.lockChapterHub).append(')').toString();
    }
}
