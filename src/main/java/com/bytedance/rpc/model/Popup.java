/*
 * Content for a popup, nested in CheckerTips and Tips: title and second title, description, image,
 * action text, action and callback URLs, before and after strings, reward before, after and type,
 * daily earned, and an int priority. Every field except priority is a string, so reward values
 * arrive as text rather than numbers.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Popup implements Serializable {

    public String key;

    public String title;

    public String desc;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("action_desc")
    public String actionDesc;

    @SerializedName("action_url")
    public String actionUrl;

    @SerializedName("callback_url")
    public String callbackUrl;

    public String before;

    public String after;

    public int priority;

    @SerializedName("reward_before")
    public String rewardBefore;

    @SerializedName("reward_after")
    public String rewardAfter;

    @SerializedName("reward_type")
    public String rewardType;

    @SerializedName("daily_earned")
    public String dailyEarned;

    @SerializedName("title_second")
    public String titleSecond;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
