package app.jsbridge.model;

import b.j.d.w.b_2;

/**
 * Container的标题栏
 * */
public class TitleBarParams {

    @b_2("left")
    public ButtonAction left;
    @b_2("right")
    public ButtonAction right;
    /*** 是否显示阴影*/
    @b_2("showShadow")
    public boolean showShadow;
    /*** 导航栏的标题*/
    @b_2("title")
    public String title;

    /**
     * One title-bar button. Its action, type and value are plain strings, passed through unchecked
     * here.
     */
    public static class ButtonAction {
        @b_2("action")
        public String action;
        @b_2("type")
        public String type;
        @b_2("value")
        public String value;
    }
}
