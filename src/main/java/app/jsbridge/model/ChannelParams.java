package app.jsbridge.model;

import b.j.d.w.b_2;

/**
 * 网页获取channel模块参数
 * */
public class ChannelParams {

    /***渠道*/
    @b_2("channel")
    public String channel;
}
