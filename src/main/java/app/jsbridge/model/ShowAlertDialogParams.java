package app.jsbridge.model;

import b.j.d.w.b_2;

/**
 * 打开弹窗参数
 * */
public class ShowAlertDialogParams {

    /*** 弹框的标题*/
    @b_2("title")
    public String title;
    /***弹框的消息描述*/
    @b_2("message")
    public String message;
    /*** 详情文本是否居左对齐*/
    @b_2("isDetailLeftAlignment")
    public int isDetailLeftAlignment;
    /*** 是否展示关闭按钮*/
    @b_2("show_close")
    public boolean showClose;
    /*** 按钮信息*/
    @b_2("actions")
    public ButtonBean actions;

    /**
     * Either button may be null. toString then prints left=null instead of failing, because string
     * concatenation renders null.
     */
    public static class ButtonBean {
        /*** 左边按钮*/
        @b_2("left")
        public ActionBean left;
        /*** 右边按钮*/
        @b_2("right")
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
        @b_2("type")
        public int type;
        /*** 按钮文案*/
        @b_2("text")
        public String text;
        /*** 按钮行为*/
        @b_2("action")
        public String action;

        /**
         * type is an int style code. text and action print in quotes, so a null shows as 'null'.
         */
        @Override
        public String toString() {
            return "ActionBean{" +
                    "type=" + type +
                    ", text='" + text + '\'' +
                    ", action='" + action + '\'' +
                    '}';
        }
    }

    /**
     * isDetailLeftAlignment is an int, although it reads like a flag. Here it is quoted like the
     * strings, e.g. isDetailLeftAlignment='1'.
     */
    @Override
    public String toString() {
        return "ShowAlertDialogParams{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", isDetailLeftAlignment='" + isDetailLeftAlignment + '\'' +
                ", showClose=" + showClose +
                ", actions=" + actions +
                '}';
    }
}
