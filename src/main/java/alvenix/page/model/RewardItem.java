/*
 * Maps one reward's type and amount from JSON; getAmount gives 0 when amount is absent.
 */
package alvenix.page.model;

import com.google.gson.annotations.SerializedName;

public final class RewardItem {
    @SerializedName("type")
    private String type;
    @SerializedName("amount")
    private int amount;

    public final int getAmount() {
        return this.amount;
    }
}
