/*
 * Gson model of an alert dialog request: title, message, an int flag for left-aligned detail text,
 * a close-button switch and an actions block. Actions nest as a ButtonBean holding left and right
 * ActionBean entries, each with a style int, label text and action string; any object or string
 * stays null when the JSON omits it.
 */
package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * 打开弹窗参数
 * */
public class ShowAlertDialogParams {

    /*** 弹框的标题*/
    @SerializedName("title")
    public String title;
    /***弹框的消息描述*/
    @SerializedName("message")
    public String message;
    /*** 详情文本是否居左对齐*/
    @SerializedName("isDetailLeftAlignment")
    public int isDetailLeftAlignment;
    /*** 是否展示关闭按钮*/
    @SerializedName("show_close")
    public boolean showClose;
    /*** 按钮信息*/
    @SerializedName("actions")
    public ButtonBean actions;

    /**
     * Groups the two buttons; either side may be null, which toString prints as null.
     */
    public static class ButtonBean {
        /*** 左边按钮*/
        @SerializedName("left")
        public ActionBean left;
        /*** 右边按钮*/
        @SerializedName("right")
        public ActionBean right;

        @Override
        public String toString() {
            return "ButtonBean{" +
                    "left=" + left +
                    ", right=" + right +
                    '}';
        }
    }

    /***按钮属性*/
    public static class ActionBean {
        /*** 按钮样式*/
        @SerializedName("type")
        public int type;
        /*** 按钮文案*/
        @SerializedName("text")
        public String text;
        /*** 按钮行为*/
        @SerializedName("action")
        public String action;

        @Override
        public String toString() {
            return "ActionBean{" +
                    "type=" + type +
                    ", text='" + text + '\'' +
                    ", action='" + action + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The int isDetailLeftAlignment is printed in quotes, e.g. 1 appears as '1'; actions
        // prints through ButtonBean and ActionBean toString, so the whole button tree shows on one
        // line.
        return "ShowAlertDialogParams{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", isDetailLeftAlignment='" + isDetailLeftAlignment + '\'' +
                ", showClose=" + showClose +
                ", actions=" + actions +
                '}';
    }
}
