/*
 * Gson-mapped holder for a native ad task: ids, a key, an ad id list, position, coin count and
 * mediation type. No constructor is declared, so until Gson fills them the numbers are 0 and the
 * references null. Only the id list and position have getters; equals and hashCode cover all seven
 * fields, with null-safe checks on the three reference ones.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdContentBean {

    @SerializedName(value = "taskId")
    private long taskId;

    @SerializedName(value = "taskKey")
    private String taskKey;

    @SerializedName(value = "adIdList")
    private List<String> adIdList;

    @SerializedName(value = "adPosition")
    private int adPosition;

    @SerializedName(value = "coinCount")
    private int coinCount;

    @SerializedName(value = "requestId")
    private long requestId;

    /**
     * A String here, while PreloadRewardAdJsbBean and RewardAdJsbBean map the same JSON key to an
     * int.
     */
    @SerializedName(value = "mediationType")
    private String mediationType;


    /**
     * Returns the stored list itself, or null when the JSON had no adIdList, since nothing
     * initializes the field.
     */
    public final List<String> getAdIdList() {
        return this.adIdList;
    }

    /**
     * An int in this bean, 0 when absent; PreloadRewardAdJsbBean and RewardAdJsbBean declare
     * adPosition as a String.
     */
    public final int getAdPosition() {
        return this.adPosition;
    }

    /**
     * Primitives compare with !=, references through Intrinsics.areEqual, which treats two nulls
     * as equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeAdContentBean)) return false;
        NativeAdContentBean o = (NativeAdContentBean) other;
        if (this.taskId != o.taskId) return false;
        if (!Intrinsics.areEqual(this.taskKey, o.taskKey)) return false;
        if (!Intrinsics.areEqual(this.adIdList, o.adIdList)) return false;
        if (this.adPosition != o.adPosition) return false;
        if (this.coinCount != o.coinCount) return false;
        if (this.requestId != o.requestId) return false;
        if (!Intrinsics.areEqual(this.mediationType, o.mediationType)) return false;
        if (!Intrinsics.areEqual((Object) null, null)) return false;
        return true;
    }

    /**
     * Mirrors equals field by field with multiplier 31 and 0 for null; a bean Gson filled with
     * nothing hashes to 0, since every term is 0.
     */
    public int hashCode() {
        int hash = Long.hashCode(this.taskId);
        hash = hash * 31 + (taskKey == null ? 0 : taskKey.hashCode());
        hash = hash * 31 + (adIdList == null ? 0 : adIdList.hashCode());
        hash = hash * 31 + this.adPosition;
        hash = hash * 31 + this.coinCount;
        hash = hash * 31 + Long.hashCode(this.requestId);
        hash = hash * 31 + (mediationType == null ? 0 : mediationType.hashCode());
        hash = hash * 31 + 0;
        return hash;
    }

    /**
     * The output starts with "AlveNix", which the class name does not contain.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AlveNixNativeAdContentBean(taskId=");
        sb.append(this.taskId);
        sb.append(", taskKey=");
        sb.append(this.taskKey);
        sb.append(", adIdList=");
        sb.append(this.adIdList);
        sb.append(", adPosition=");
        sb.append(this.adPosition);
        sb.append(", coinCount=");
        sb.append(this.coinCount);
        sb.append(", requestId=");
        sb.append(this.requestId);
        sb.append(", mediationType=");
        sb.append(this.mediationType);
        sb.append(", taskDoneExtras=");
        sb.append((Object) null);
        sb.append(')');
        return sb.toString();
    }
}
