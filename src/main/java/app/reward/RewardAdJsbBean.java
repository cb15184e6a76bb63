/*
 * Gson-mapped holder for a reward ad request: the preload bean's fields plus coinCount,
 * taskDoneCaller and an optional taskDoneExtras map. Fields are final except adIdList and
 * mediationType. The no-argument constructor sets every default, Gson replaces whatever the JSON
 * supplies, and equals, hashCode and toString all cover the eleven fields.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdJsbBean {

    @SerializedName(value = "adIdList")
    private ArrayList<String> adIdList;

    @SerializedName(value = "adPosition")
    private final String adPosition;

    @SerializedName(value = "taskId")
    private final long taskId;

    @SerializedName(value = "taskKey")
    private final String taskKey;

    @SerializedName(value = "adType")
    private final String adType;

    @SerializedName(value = "coinCount")
    private final int coinCount;

    @SerializedName(value = "mediationType")
    private int mediationType;

    /**
     * An int defaulting to 1 when the JSON omits it.
     */
    @SerializedName(value = "taskDoneCaller")
    private final int taskDoneCaller;

    @SerializedName(value = "timeoutSec")
    private final int timeoutSec;

    @SerializedName(value = "requestId")
    private final long requestId;

    /**
     * Its JSON key is snake_case, task_done_extras, unlike the camelCase keys of every other field
     * here.
     */
    @SerializedName(value = "task_done_extras")
    private final Map<Object, Object> taskDoneExtras;



    /**
     * Same defaults as the preload bean plus coinCount 0, taskDoneCaller 1 and a null
     * taskDoneExtras, so a missing map stays null.
     */
    public RewardAdJsbBean() {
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
        this.coinCount = 0;
        this.mediationType = 2;
        this.taskDoneCaller = 1;
        this.timeoutSec = 5;
        this.requestId = -10086L;
        this.taskDoneExtras = null;
    }

    /**
     * Returns the live list; edits by the caller change this bean's equality and hash.
     */
    public final ArrayList<String> getAdIdList() {
        return this.adIdList;
    }
    /**
     * Only taskId and adIdList have getters; the other fields are read through equals, hashCode
     * and toString.
     */
    public final long getTaskId() {
        return this.taskId;
    }


    /**
     * Eleven checks in declaration order; taskDoneExtras goes through Intrinsics.areEqual, so two
     * beans with no extras match.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RewardAdJsbBean)) return false;
        RewardAdJsbBean o = (RewardAdJsbBean) other;
        if (!Intrinsics.areEqual(this.adIdList, o.adIdList)) return false;
        if (!Intrinsics.areEqual(this.adPosition, o.adPosition)) return false;
        if (this.taskId != o.taskId) return false;
        if (!Intrinsics.areEqual(this.taskKey, o.taskKey)) return false;
        if (!Intrinsics.areEqual(this.adType, o.adType)) return false;
        if (this.coinCount != o.coinCount) return false;
        if (this.mediationType != o.mediationType) return false;
        if (this.taskDoneCaller != o.taskDoneCaller) return false;
        if (this.timeoutSec != o.timeoutSec) return false;
        if (this.requestId != o.requestId) return false;
        if (!Intrinsics.areEqual(this.taskDoneExtras, o.taskDoneExtras)) return false;
        return true;
    }

    /**
     * The 31-multiplier fold over the fields equals checks; a null taskDoneExtras adds 0, so the
     * last step is then just hash * 31.
     */
    public int hashCode() {
        int hash = this.adIdList.hashCode();
        hash = hash * 31 + this.adPosition.hashCode();
        hash = hash * 31 + Long.hashCode(this.taskId);
        hash = hash * 31 + this.taskKey.hashCode();
        hash = hash * 31 + this.adType.hashCode();
        hash = hash * 31 + this.coinCount;
        hash = hash * 31 + this.mediationType;
        hash = hash * 31 + this.taskDoneCaller;
        hash = hash * 31 + this.timeoutSec;
        hash = hash * 31 + Long.hashCode(this.requestId);
        hash = hash * 31 + (this.taskDoneExtras == null ? 0 : this.taskDoneExtras.hashCode());
        return hash;
    }

    /**
     * The printed label starts with "AlveNix" and lists the fields in declaration order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AlveNixRewardAdJsbBean(adIdList=");
        sb.append(this.adIdList);
        sb.append(", adPosition=");
        sb.append(this.adPosition);
        sb.append(", taskId=");
        sb.append(this.taskId);
        sb.append(", taskKey=");
        sb.append(this.taskKey);
        sb.append(", adType=");
        sb.append(this.adType);
        sb.append(", coinCount=");
        sb.append(this.coinCount);
        sb.append(", mediationType=");
        sb.append(this.mediationType);
        sb.append(", taskDoneCaller=");
        sb.append(this.taskDoneCaller);
        sb.append(", timeoutSec=");
        sb.append(this.timeoutSec);
        sb.append(", requestId=");
        sb.append(this.requestId);
        sb.append(", taskDoneExtras=");
        sb.append(this.taskDoneExtras);
        sb.append(')');
        return sb.toString();
    }
}
