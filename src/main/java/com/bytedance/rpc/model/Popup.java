package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class Popup implements Serializable {

    public String key;

    public String title;

    public String desc;

    @b_2("image_url")
    public String imageUrl;

    @b_2("action_desc")
    public String actionDesc;

    @b_2("action_url")
    public String actionUrl;

    @b_2("callback_url")
    public String callbackUrl;

    /**
     * before, after, rewardBefore and rewardAfter are Strings, so any numeric comparison needs
     * parsing first and must handle null. priority defaults to 0 when never assigned.
     */
    public String before;

    public String after;

    public int priority;

    @b_2("reward_before")
    public String rewardBefore;

    @b_2("reward_after")
    public String rewardAfter;

    @b_2("reward_type")
    public String rewardType;

    @b_2("daily_earned")
    public String dailyEarned;

    @b_2("title_second")
    public String titleSecond;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
