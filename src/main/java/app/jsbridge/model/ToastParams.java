package app.jsbridge.model;

import b.j.d.w.b_2;

/**
 * Toast参数
 * */
public class ToastParams {

    /*** toast 显示的文本内容*/
    @b_2("msg")
    public String msg;
    /*** toast 显示时长*/
    @b_2("duration")
    public int duration;

}
