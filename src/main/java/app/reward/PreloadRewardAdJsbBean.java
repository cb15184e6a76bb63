/*
 * Gson-mapped request for preloading a reward ad, with final fields for the ad ids, position,
 * task, ad type, mediation type, timeout and request id. The no-argument constructor fills every
 * field with a default before Gson writes the keys it finds. Only the id list and task id have
 * getters, and equals, hashCode and toString all use the eight fields in the same order.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PreloadRewardAdJsbBean {
    @SerializedName(value = "adIdList")
    private final ArrayList<String> adIdList;

    @SerializedName(value = "adPosition")
    private final String adPosition;


    @SerializedName(value = "taskId")
    private final long taskId;


    @SerializedName(value = "taskKey")
    private final String taskKey;


    @SerializedName(value = "adType")
    private final String adType;

    /**
     * An int here; NativeAdContentBean maps mediationType to a String.
     */
    @SerializedName(value = "mediationType")
    private final int mediationType;

    /**
     * Defaults to 5 when the JSON omits it.
     */
    @SerializedName(value = "timeoutSec")
    private final int timeoutSec;

    @SerializedName(value = "requestId")
    private final long requestId;



    /**
     * Gives each bean its own empty list, the String and id fields -10086 and -10086L,
     * mediationType 2 and timeoutSec 5; Gson then overwrites only the keys the JSON contains.
     */
    public PreloadRewardAdJsbBean() {
        ArrayList<String> list = new ArrayList<>();
        String string2 = "-10086";
        Intrinsics.checkNotNullParameter(list, "adIdList");
        Intrinsics.checkNotNullParameter((Object) string2, "adPosition");
        Intrinsics.checkNotNullParameter((Object) string2, "taskKey");
        Intrinsics.checkNotNullParameter((Object) string2, "adType");
        this.adIdList = list;
        this.adPosition = string2;
        this.taskId = -10086L;
        this.taskKey = string2;
        this.adType = string2;
        this.mediationType = 2;
        this.timeoutSec = 5;
        this.requestId = -10086L;
    }

    /**
     * Hands out the live list, not a copy; changing it alters equals and hashCode, so never mutate
     * a bean held in a hash-based collection.
     */
    public final ArrayList<String> getAdIdList() {
        return this.adIdList;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    /**
     * Compares all eight fields; the lists match only with equal elements in the same order.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreloadRewardAdJsbBean)) return false;
        PreloadRewardAdJsbBean o = (PreloadRewardAdJsbBean) other;
        if (!Intrinsics.areEqual(this.adIdList, o.adIdList)) return false;
        if (!Intrinsics.areEqual(this.adPosition, o.adPosition)) return false;
        if (this.taskId != o.taskId) return false;
        if (!Intrinsics.areEqual(this.taskKey, o.taskKey)) return false;
        if (!Intrinsics.areEqual(this.adType, o.adType)) return false;
        if (this.mediationType != o.mediationType) return false;
        if (this.timeoutSec != o.timeoutSec) return false;
        if (this.requestId != o.requestId) return false;
        return true;
    }

    /**
     * Uses the same fields and order as equals, so equal beans hash alike; the taskId term for the
     * default -10086L is Long.hashCode = 10085.
     */
    public int hashCode() {
        int hash = this.adIdList.hashCode();
        hash = hash * 31 + this.adPosition.hashCode();
        hash = hash * 31 + Long.hashCode(this.taskId);
        hash = hash * 31 + this.taskKey.hashCode();
        hash = hash * 31 + this.adType.hashCode();
        hash = hash * 31 + this.mediationType;
        hash = hash * 31 + this.timeoutSec;
        hash = hash * 31 + Long.hashCode(this.requestId);
        return hash;
    }

    /**
     * The label starts with "AlveNix", which the class name does not contain.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AlveNixPreloadRewardAdJsbBean(adIdList=");
        sb.append(this.adIdList);
        sb.append(", adPosition=");
        sb.append(this.adPosition);
        sb.append(", taskId=");
        sb.append(this.taskId);
        sb.append(", taskKey=");
        sb.append(this.taskKey);
        sb.append(", adType=");
        sb.append(this.adType);
        sb.append(", mediationType=");
        sb.append(this.mediationType);
        sb.append(", timeoutSec=");
        sb.append(this.timeoutSec);
        sb.append(", requestId=");
        sb.append(this.requestId);
        sb.append(')');
        return sb.toString();
    }
}
