/*
 * Holds one mutable available value and prints it in a labeled text form; with no constructor
 * declared, the value is 0 until it is set.
 */
package app.config.model;

import app.util2.AppUtils;

public final class MsgCenterAvailableAbTestModel {
    @com.google.gson.annotations.SerializedName("available")
    private int available;

    public final int getAvailable() {
        return this.available;
    }

    @Override
    public String toString() {
        return AppUtils.buildIntChar(AppUtils.newBuilderWithText("MsgCenterAvailableAbTestModel(available="), this.available, ')');
    }
}
