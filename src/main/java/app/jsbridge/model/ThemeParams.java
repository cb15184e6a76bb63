package app.jsbridge.model;

import b.j.d.w.b_2;

/**
 * H5页面的主题
 * */
public class ThemeParams {

    /*** 页面背景色*/
    @b_2("color")
    public String color;
    /*** 状态栏字体颜色是否为深色*/
    @b_2("isDark")
    public boolean isDark;

}
