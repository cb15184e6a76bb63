/*
 * Carries a reward's icon and amount as JSON strings; rewardAmount is text, not a number, so any
 * arithmetic on it needs parsing first.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class TaskInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("reward_icon")
    public String rewardIcon;
    @SerializedName("reward_amount")
    public String rewardAmount;
}
