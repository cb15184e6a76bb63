package app.config4;

import com.google.gson.annotations.SerializedName;

/**
 * Remote int switch that reads 0 until set.
 */
public class EnableConfig implements app.novel.base.settings.base.BaseSettingModel {

    @SerializedName("enable")
    private int enable;

    public final int getEnable() {
        return this.enable;
    }

    /** The switch (enable), as the about page's chatbot item reads it. */
    public final int getEnabled() {
        return this.enable;
    }

    /** The switch (enable), as the referral dialog's experiments read it. */
    public final int variant() {
        return this.enable;
    }

    /** The switch (enable), as the referral dialog's reader switch reads it. */
    public final int getSwitchValue() {
        return this.enable;
    }

    /** The switch (enable), as the referral deduplication setting reads it. */
    public final int getDedupFlag() {
        return this.enable;
    }

    /** The switch (enable), as the reading web view's crash fallback and the pop governance read it. */
    public final int getValue() {
        return this.enable;
    }

    /** The switch (enable), as the global player reads an experiment's group. */
    public final int getGroup() {
        return this.enable;
    }

    public final void setEnable(int enable) {
        this.enable = enable;
    }

    public EnableConfig() {
    }
}
