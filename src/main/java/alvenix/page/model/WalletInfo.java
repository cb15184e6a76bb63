/*
 * Holds a wallet snapshot mapped from JSON by Gson: coin and cash balances with their type
 * strings, guide entries for logged-in users, a guide string for logged-out users, and action and
 * bonus text. Missing balances read as 0 and missing strings or lists as null. It is a GuideItem,
 * so it fits TaskStatusProvider's model lookups.
 */
package alvenix.page.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WalletInfo implements GuideItem {
    @SerializedName("coin_balance_amount")
    private long coinBalanceAmount;
    @SerializedName("coin_balance_type")
    private String coinBalanceType;
    @SerializedName("cash_balance_amount")
    private long cashBalanceAmount;
    @SerializedName("cash_balance_type")
    private String cashBalanceType;
    @SerializedName("login_guide")
    private List<WalletGuide> loginGuide;
    @SerializedName("unlogin_guide")
    private String unloginGuide;
    @SerializedName("action_desc")
    private String actionDesc;
    @SerializedName("action_schema")
    private String actionSchema;
    @SerializedName("bonus_desc")
    private String bonusDesc;

    public final String getActionDesc() {
        return this.actionDesc;
    }

    public final String getActionSchema() {
        return this.actionSchema;
    }

    public final String getBonusDesc() {
        return this.bonusDesc;
    }

    public final long getCashBalanceAmount() {
        return this.cashBalanceAmount;
    }

    public final String getCashBalanceType() {
        return this.cashBalanceType;
    }

    public final long getCoinBalanceAmount() {
        return this.coinBalanceAmount;
    }

    public final String getCoinBalanceType() {
        return this.coinBalanceType;
    }

    /**
     * May return null when login_guide is absent, not only an empty list.
     */
    public final List<WalletGuide> getLoginGuide() {
        return this.loginGuide;
    }

    public final String getUnloginGuide() {
        return this.unloginGuide;
    }

    public static final class WalletGuide {
        @SerializedName("text")
        private String text;
        @SerializedName("type")
        private final int type;

        /**
         * Gson calls this constructor before filling fields, so type stays -1 when the JSON lacks
         * it.
         */
        public WalletGuide() {
            this.type = -1;
        }

        public final String getText() {
            return this.text;
        }

        public final int getType() {
            return this.type;
        }
    }
}
