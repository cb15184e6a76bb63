/*
 * Settings for chapter-lock ads mapped from Gson keys such as chapter_limit, request_timeout and
 * android_unit_ids, with value-style equals, hashCode and toString over all six fields. The no-arg
 * constructor is the only one, so it supplies every default, and any other values come from
 * deserialization writing the final fields.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;

public final class ChapterLockAdConfig {
    @SerializedName("enable")
    private final boolean enabled;

    @SerializedName("chapter_limit")
    private final int chapterLimit;

    @SerializedName("begin_index")
    private final int beginIndex;

    @SerializedName("request_timeout")
    private final int requestTimeout;

    @SerializedName("new_chapter_time")
    private final long newChapterTime;

    @SerializedName("android_unit_ids")
    private final List<String> androidUnitIds;

    public ChapterLockAdConfig() {
        // Uses Kotlin's shared empty-list singleton rather than a new list, so every default
        // instance refers to the same list object.
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        this.enabled = false;
        // Defaults are 20 for the chapter limit, 10 for the begin index, 5 for the request timeout
        // and 259200 for the new chapter time; no unit is stated in this code.
        this.chapterLimit = 20;
        this.beginIndex = 10;
        this.requestTimeout = 5;
        this.newChapterTime = 259200L;
        this.androidUnitIds = emptyList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterLockAdConfig)) {
            return false;
        }
        ChapterLockAdConfig chapterLockAdConfig = (ChapterLockAdConfig) obj;
        // Lists compare with Objects.equals, so two null lists are equal and List.equals makes
        // element order matter.
        return this.enabled == chapterLockAdConfig.enabled && this.chapterLimit == chapterLockAdConfig.chapterLimit && this.beginIndex == chapterLockAdConfig.beginIndex && this.requestTimeout == chapterLockAdConfig.requestTimeout && this.newChapterTime == chapterLockAdConfig.newChapterTime && Objects.equals(this.androidUnitIds, chapterLockAdConfig.androidUnitIds);
    }

    @Override
    public int hashCode() {
        int enabledHash = this.enabled ? 1 : 0;
        // Standard 31-multiplier chain; with the defaults, ((0*31+20)*31+10)*31+5 = 19535, and
        // multiplying by 31 gives 605585 before the long's hash is added.
        int result = ((((enabledHash * 31) + this.chapterLimit) * 31 + this.beginIndex) * 31 + this.requestTimeout) * 31;
        // Long.hashCode folds the 64-bit value into an int by xoring its upper and lower halves.
        result = (Long.hashCode(this.newChapterTime) + result) * 31;
        return this.androidUnitIds.hashCode() + result;
    }

    @Override
    public String toString() {
        // The printed label carries a V345 suffix that the class name lacks, and the flag prints
        // as enable.
        StringBuilder sb = new StringBuilder("ChapterLockAdConfigV345(enable=");
        sb.append(this.enabled);
        sb.append(", chapterLimit=");
        sb.append(this.chapterLimit);
        sb.append(", beginIndex=");
        sb.append(this.beginIndex);
        sb.append(", requestTimeout=");
        sb.append(this.requestTimeout);
        sb.append(", newChapterTime=");
        sb.append(this.newChapterTime);
        sb.append(", androidUnitIds=");
        sb.append(this.androidUnitIds);
        sb.append(')');
        return sb.toString();
    }
}
