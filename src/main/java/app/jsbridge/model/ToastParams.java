package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * Toast参数
 * */
public class ToastParams {

    /*** toast 显示的文本内容*/
    @SerializedName("msg")
    public String msg;
    /*** toast 显示时长*/
    @SerializedName("duration")
    public int duration;

}
