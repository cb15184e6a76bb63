/*
 * Gson model of a title bar: title text, a shadow flag and optional left and right buttons, each
 * null when the JSON omits it.
 */
package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * Container的标题栏
 * */
public class TitleBarParams {

    @SerializedName("left")
    public ButtonAction left;
    @SerializedName("right")
    public ButtonAction right;
    /*** 是否显示阴影*/
    @SerializedName("showShadow")
    public boolean showShadow;
    /*** 导航栏的标题*/
    @SerializedName("title")
    public String title;

    /**
     * One button described by three strings, action, type and value, mapped by Gson without
     * checks.
     */
    public static class ButtonAction {
        @SerializedName("action")
        public String action;
        @SerializedName("type")
        public String type;
        @SerializedName("value")
        public String value;
    }
}
