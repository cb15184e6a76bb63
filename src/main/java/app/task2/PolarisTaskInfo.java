/*
 * Immutable value holding one task's id, key, progress, reward amount and type, timing fields,
 * status and extra text. Its only constructor fills defaults, and equals, hashCode and toString
 * cover all ten fields.
 */
package app.task2;

import app.util2.AppUtils;
import alvenix.page.CurrencyType;
import kotlin.jvm.internal.Intrinsics;

public final class PolarisTaskInfo {
    public final int amount;
    public final long currentWatchingTime;
    public final String extra;
    public final float progress;
    public final String rewardType;
    public final TaskStatus status;
    public final long taskStartTime;
    public final long taskTargetTime;
    public final int taskId;
    public final String taskKey;

    /**
     * Every instance gets these defaults, since the fields are final and no other constructor
     * exists: id 0, empty key and extra, zero progress, amount and times, rewardType from
     * CurrencyType.IDR, status OnGoing.
     */
    public PolarisTaskInfo() {
        String type = CurrencyType.IDR.getType();
        TaskStatus initialStatus = TaskStatus.OnGoing;
        this.taskId = 0;
        this.taskKey = "";
        this.progress = 0.0f;
        this.amount = 0;
        this.rewardType = type;
        this.taskStartTime = 0L;
        this.taskTargetTime = 0L;
        this.currentWatchingTime = 0L;
        this.status = initialStatus;
        this.extra = "";
    }

    /**
     * Compares field by field in constructor order and stops at the first difference; text fields
     * go through the null-safe Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PolarisTaskInfo)) {
            return false;
        }
        PolarisTaskInfo polarisTaskInfo = (PolarisTaskInfo) other;
        if (this.taskId != polarisTaskInfo.taskId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskKey, polarisTaskInfo.taskKey)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // floatToIntBits used in hashCode.
        if (Float.compare(this.progress, polarisTaskInfo.progress) != 0) {
            return false;
        }
        if (this.amount != polarisTaskInfo.amount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardType, polarisTaskInfo.rewardType)) {
            return false;
        }
        if (this.taskStartTime != polarisTaskInfo.taskStartTime) {
            return false;
        }
        if (this.taskTargetTime != polarisTaskInfo.taskTargetTime) {
            return false;
        }
        if (this.currentWatchingTime != polarisTaskInfo.currentWatchingTime) {
            return false;
        }
        if (this.status != polarisTaskInfo.status) {
            return false;
        }
        return Intrinsics.areEqual(this.extra, polarisTaskInfo.extra);
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, starting from
     * AppUtils.hashScaled over taskKey and taskId; a null rewardType adds 0.
     */
    public int hashCode() {
        int hashScaled = AppUtils.hashScaled(this.taskKey, this.taskId * 31, 31);
        int hash = (((hashScaled + Float.floatToIntBits(this.progress)) * 31 + this.amount) * 31) + (this.rewardType == null ? 0 : this.rewardType.hashCode());
        return ((((((((hash * 31) + Long.hashCode(this.taskStartTime)) * 31) + Long.hashCode(this.taskTargetTime)) * 31) + Long.hashCode(this.currentWatchingTime)) * 31 + this.status.hashCode()) * 31) + this.extra.hashCode();
    }

    /**
     * Output starts with the label SeriesPolarisTaskInfo( and names each field with its value in
     * the equals order, extra last.
     */
    public String toString() {
        return AppUtils.buildStringChar(AppUtils.newBuilderWithText("SeriesPolarisTaskInfo(taskId=").append(this.taskId).append(", taskKey=").append(this.taskKey).append(", progress=").append(this.progress).append(", amount=").append(this.amount).append(", rewardType=").append(this.rewardType).append(", taskStartTime=").append(this.taskStartTime).append(", taskTargetTime=").append(this.taskTargetTime).append(", currentWatchingTime=").append(this.currentWatchingTime).append(", status=").append(this.status).append(", extra="), this.extra, ')');
    }
}
