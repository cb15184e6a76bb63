package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RewardList implements Serializable {

    @b_2("is_completed")
    public boolean isCompleted;

    public int today;

    /**
     * May be null when never assigned; null and an empty list need separate handling.
     */
    @b_2("day_reward")
    public List<AmountNew> dayReward;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
