/*
 * Immutable-reference record of every chapter a user has read, stored as a set of string pairs and
 * serialized by Gson under "userId" and "total_read_chapter_info". It has no setters. Equality and
 * hashing cover both fields.
 */
package app.read.model;

import outline.support.OutlineSupport;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TotalReadChapterInfo {
    @SerializedName("total_read_chapter_info")
    private final Set<Pair<String, String>> totalReadChapterInfo;
    @SerializedName("userId")
    private final String userId;

    public TotalReadChapterInfo(String userId, Set<Pair<String, String>> totalReadChapterInfo) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(totalReadChapterInfo, "totalReadChapterInfo");
        this.userId = userId;
        this.totalReadChapterInfo = totalReadChapterInfo;
    }

    public final Set<Pair<String, String>> getTotalReadChapterInfo() {
        return this.totalReadChapterInfo;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotalReadChapterInfo)) {
            return false;
        }
        TotalReadChapterInfo other = (TotalReadChapterInfo) obj;
        // Checks userId first, then compares the sets by content, so pair order inside the set
        // does not matter.
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        return Intrinsics.areEqual(this.totalReadChapterInfo, other.totalReadChapterInfo);
    }

    @Override
    public int hashCode() {
        // Equals userId.hashCode() * 31 + set.hashCode(), which stays consistent with equals.
        return this.totalReadChapterInfo.hashCode() + (this.userId.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = OutlineSupport.newBuilder("TotalReadChapterInfo(userId=");
        builder.append(this.userId);
        builder.append(", totalReadChapterInfo=");
        builder.append(this.totalReadChapterInfo);
        builder.append(')');
        return builder.toString();
    }
}
