package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * H5页面的主题
 * */
public class ThemeParams {

    /*** 页面背景色*/
    @SerializedName("color")
    public String color;
    /*** 状态栏字体颜色是否为深色*/
    @SerializedName("isDark")
    public boolean isDark;

}
