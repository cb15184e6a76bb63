/*
 * Reward schedule: a completion flag, an int today value, and the per-day amounts as a list of
 * AmountNew read from the day_reward key.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RewardList implements Serializable {

    @SerializedName("is_completed")
    public boolean isCompleted;

    public int today;

    @SerializedName("day_reward")
    public List<AmountNew> dayReward;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
