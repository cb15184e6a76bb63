/*
 * Gson-mapped value for a cancel request holding a task id and a request id, compared and hashed
 * on both.
 */
package app.reward;

import com.google.gson.annotations.SerializedName;

public final class CancelRewardAdJsbBean {

    @SerializedName(value = "taskId")
    private final long taskId;

    @SerializedName(value = "requestId")
    private final long requestId;

    /**
     * Both ids default to -10086L; Gson calls this no-argument constructor, so a key missing from
     * the JSON keeps that value.
     */
    public CancelRewardAdJsbBean() {
        this.taskId = -10086L;
        this.requestId = -10086L;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CancelRewardAdJsbBean)) return false;
        CancelRewardAdJsbBean o = (CancelRewardAdJsbBean) other;
        if (this.taskId != o.taskId) return false;
        if (this.requestId != o.requestId) return false;
        return true;
    }

    /**
     * Folds both ids with multiplier 31; the default bean gives Long.hashCode(-10086L) = 10085,
     * then 10085 * 31 + 10085 = 322720.
     */
    public int hashCode() {
        int hash = Long.hashCode(this.taskId);
        hash = hash * 31 + Long.hashCode(this.requestId);
        return hash;
    }

    public String toString() {
        String concatenated = "AlveNix" + "CancelRewardAdJsbBean(taskId=" + this.taskId + ", requestId=" + this.requestId + ')';
        return concatenated;
    }
}
