/*
 * Names the sync entry types. Each constant's serialized name matches its stored type string, so
 * Gson parsing and findByValue accept the same strings, such as "inbox_msg" for MSG_CENTER.
 */
package app.elberia.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public enum SyncType {
    @SerializedName("inbox_msg")
    MSG_CENTER("inbox_msg"),
    @SerializedName("ug_under_take")
    UG_UNDER_TAKE("ug_under_take"),
    @SerializedName("ug_withdraw_notify")
    UG_WITHDRAW_NOTIFY("ug_withdraw_notify"),
    @SerializedName("ug_gold_coin_tab_icon")
    UG_GOLD_COIN_TAB_ICON("ug_gold_coin_tab_icon");
    
    private final String type;

    private SyncType(String str) {
        this.type = str;
    }

    public final SyncType findByValue(String str) {
        // The string's hash picks one candidate and equals confirms it, so an unknown string
        // returns null; a null argument throws NullPointerException from hashCode.
        int hashCode = str.hashCode();
        if (hashCode != -1048163462) {
            if (hashCode != -478559302) {
                if (hashCode != 412862424) {
                    if (hashCode == 738668714 && str.equals("ug_gold_coin_tab_icon")) {
                        return UG_GOLD_COIN_TAB_ICON;
                    }
                } else if (str.equals("ug_withdraw_notify")) {
                    return UG_WITHDRAW_NOTIFY;
                }
            } else if (str.equals("ug_under_take")) {
                return UG_UNDER_TAKE;
            }
        } else if (str.equals("inbox_msg")) {
            return MSG_CENTER;
        }
        return null;
    }

    public final String getType() {
        return this.type;
    }

    public String toString() {
        return AppUtils.buildTwoStrings(AppUtils.newBuilderWithText("SyncType{type='"), this.type, "'}");
    }
}
