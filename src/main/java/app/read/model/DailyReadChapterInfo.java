/*
 * Value record of the chapters one user read on one date, serialized by Gson under the keys
 * "date", "readList" and "userId". Each entry in readList pairs two strings. equals and hashCode
 * both use all three fields, so two records match only when userId, date and the set contents are
 * all equal.
 */
package app.read.model;

import outline.support.OutlineSupport;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DailyReadChapterInfo {
    @SerializedName("date")
    private long date;
    @SerializedName("readList")
    private final Set<Pair<String, String>> readList;
    @SerializedName("userId")
    private String userId;

    public DailyReadChapterInfo(String userId, long date, Set<Pair<String, String>> readList) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(readList, "readList");
        this.userId = userId;
        this.date = date;
        this.readList = readList;
    }

    public final long getDate() {
        return this.date;
    }

    public final Set<Pair<String, String>> getReadList() {
        return this.readList;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * date and userId can be changed, and both feed hashCode. Changing them while the record sits
     * in a hash-based set or map leaves it filed under the old hash.
     */
    public final void setDate(long date) {
        this.date = date;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyReadChapterInfo)) {
            return false;
        }
        DailyReadChapterInfo other = (DailyReadChapterInfo) obj;
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (this.date != other.date) {
            return false;
        }
        return Intrinsics.areEqual(this.readList, other.readList);
    }

    @Override
    public int hashCode() {
        // Equals ((userId.hashCode() * 31 + Long.hashCode(date)) * 31) + readList.hashCode().
        // Records that are equal under equals always get the same value.
        return this.readList.hashCode() + ((Long.hashCode(this.date) + (this.userId.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        // Produces text like "DailyReadChapterInfo(userId=u1, date=5, readList=[...])".
        StringBuilder builder = OutlineSupport.newBuilder("DailyReadChapterInfo(userId=");
        builder.append(this.userId);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", readList=");
        builder.append(this.readList);
        builder.append(')');
        return builder.toString();
    }
}
