/*
 * Holds a VIP subscription flag and a trial date number, false and 0 by default, with equals,
 * hashCode and toString over the pair.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;

public final class VipSubscribeVerifyTest {
    @SerializedName("hasVipSubscribe")
    private final boolean hasVipSubscribe;
    @SerializedName("trialDate")
    private final int trialDate;

    public VipSubscribeVerifyTest() {
        this.hasVipSubscribe = false;
        this.trialDate = 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("VipSubscribeVerifyTestModel(hasVipSubscribe=");
        builder.append(this.hasVipSubscribe);
        builder.append(", trialDate=");
        builder.append(this.trialDate);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VipSubscribeVerifyTest)) {
            return false;
        }
        VipSubscribeVerifyTest that = (VipSubscribeVerifyTest) other;
        if (this.hasVipSubscribe != that.hasVipSubscribe) {
            return false;
        }
        return this.trialDate == that.trialDate;
    }

    @Override
    public int hashCode() {
        // Equals the trial value, plus 31 when subscribed; (true, 0) and (false, 31) both hash to
        // 31, which is allowed because equals still tells them apart.
        return this.trialDate + (this.hasVipSubscribe ? 1 : 0) * 31;
    }
}
