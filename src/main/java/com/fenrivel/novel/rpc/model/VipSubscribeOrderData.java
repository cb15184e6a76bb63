/*
 * Pairs an order_id with a subscribe_id, both strings; either one is null when its key is missing
 * from the JSON.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class VipSubscribeOrderData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("order_id")
    public String orderID;
    @SerializedName("subscribe_id")
    public String subscribeID;
}
