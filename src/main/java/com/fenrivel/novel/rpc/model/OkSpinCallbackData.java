/*
 * Pairs a coin count with an order id string for one callback entry. coinCnt stays 0 and orderId
 * stays null when their keys are missing from the JSON.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OkSpinCallbackData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = ParamType.class;
    @SerializedName("coin_cnt")
    public long coinCnt;
    @SerializedName("order_id")
    public String orderId;

    public OkSpinCallbackData() {
    }
}
