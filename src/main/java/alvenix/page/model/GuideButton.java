/*
 * Maps a button's action, icon, text and colors from JSON by Gson; TaskInfo2 holds one as
 * award_info, and fields missing from the JSON stay null.
 */
package alvenix.page.model;

import com.google.gson.annotations.SerializedName;

public final class GuideButton {
    @SerializedName("action_type")
    private String actionType;
    @SerializedName("icon_position")
    private String iconPosition;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("text")
    private String text;
    @SerializedName("bg_color")
    private String bgColor;
    @SerializedName("text_color")
    private String textColor;
    @SerializedName("action_url")
    private String actionUrl;
}
