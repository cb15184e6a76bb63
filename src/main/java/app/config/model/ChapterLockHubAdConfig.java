/*
 * Nested ad settings: a top-level enable flag and an Android section, which holds one
 * LockChapterHub with an ad id list, a load timeout in milliseconds and a priority. The no-arg
 * constructors cascade: the outer one builds Android with mask 1, and that builds LockChapterHub
 * with mask 7, so a default tree ends in an empty list, 5000 and 1. equals, hashCode and toString
 * each descend through the same chain.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Objects;

public final class ChapterLockHubAdConfig {
    @SerializedName("android")
    private final Android android;
    @SerializedName("enable")
    private final boolean enabled;

    /**
     * Wrapper whose only content is the lock_chapter_hub section.
     */
    public static final class Android {
        @SerializedName("lock_chapter_hub")
        private final LockChapterHub lockChapterHub;

        public Android() {
            this(null, 1);
        }

        public Android(LockChapterHub lockChapterHub, int mask) {
            // Bit 0 replaces the argument with a fresh all-defaults hub; with bit 0 clear, a null
            // argument is stored as given.
            LockChapterHub hub = (mask & 1) != 0 ? new LockChapterHub(null, 0, 0, 7) : lockChapterHub;
            this.lockChapterHub = hub;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Android) && Objects.equals(this.lockChapterHub, ((Android) obj).lockChapterHub);
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates entirely to the nested hub's hash, so Android objects holding equal hubs
            // hash alike.
            return this.lockChapterHub.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("Android(lockChapterHub=");
            sb.append(this.lockChapterHub);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Leaf settings for one ad slot: ids, load timeout in milliseconds and priority.
     */
    public static final class LockChapterHub {
        @SerializedName("ad_id_list")
        private final ArrayList<String> adIdList;
        @SerializedName("load_timeout_ms")
        private final int loadTimeoutMs;
        @SerializedName("priority")
        private final int priority;

        public LockChapterHub() {
            this(null, 0, 0, 7);
        }

        public LockChapterHub(ArrayList adIdList, int loadTimeoutMs, int priority, int mask) {
            // Bit 0 yields a new ArrayList for each instance, so default hubs never share one
            // list.
            ArrayList<String> idList = (mask & 1) != 0 ? new ArrayList<>() : adIdList;
            this.adIdList = idList;
            // Bit 1 sets the 5000 ms timeout and bit 2 sets priority 1; (ids, 0, 3) with mask 6
            // keeps ids and yields 5000 and 1.
            this.loadTimeoutMs = (mask & 2) != 0 ? 5000 : loadTimeoutMs;
            this.priority = (mask & 4) != 0 ? 1 : priority;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if ((obj instanceof LockChapterHub)) {
                    LockChapterHub lockChapterHub = (LockChapterHub) obj;
                    if (Objects.equals(this.adIdList, lockChapterHub.adIdList) && this.loadTimeoutMs == lockChapterHub.loadTimeoutMs && this.priority == lockChapterHub.priority) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With the defaults, an empty ArrayList hashes to 1, so (1*31+5000)*31+1 = 155962.
            return (((this.adIdList.hashCode() * 31) + this.loadTimeoutMs) * 31) + this.priority;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("LockChapterHub(adIdList=");
            sb.append(this.adIdList);
            sb.append(", loadTimeoutMs=");
            sb.append(this.loadTimeoutMs);
            sb.append(", priority=");
            sb.append(this.priority);
            sb.append(')');
            return sb.toString();
        }
    }

    public ChapterLockHubAdConfig() {
        // Mask 1 makes Android build a default hub instead of storing the null argument.
        Android defaultAndroid = new Android(null, 1);
        this.android = defaultAndroid;
        this.enabled = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ChapterLockHubAdConfig) && Objects.equals(this.android, ((ChapterLockHubAdConfig) obj).android) && this.enabled == ((ChapterLockHubAdConfig) obj).enabled;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The Android hash is weighted by 31 and the flag adds 1 or 0.
        return (this.android.hashCode() * 31) + (this.enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        // The printed label uses the name ChapterLockHubAdConfigModel and prints the flag as
        // enable.
        StringBuilder sb = new StringBuilder("ChapterLockHubAdConfigModel(android=");
        sb.append(this.android);
        sb.append(", enable=");
        sb.append(this.enabled);
        sb.append(')');
        return sb.toString();
    }
}
