package app.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * 网页获取channel模块参数
 * */
public class ChannelParams {

    /***渠道*/
    @SerializedName("channel")
    public String channel;
}
