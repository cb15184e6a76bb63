/*
 * Gson-mapped result of a receipt check, holding order, product, subscription and channel ids, all
 * as strings.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CheckReceiptData implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    /**
     * Keys are snake_case while fields end in ID; the annotation alone decides the key, so
     * renaming a field leaves the JSON unchanged.
     */
    @SerializedName(value="order_id")
    public String orderID;

    @SerializedName(value="product_id")
    public String productID;

    @SerializedName(value="channel_order_id")
    public String channelOrderID;

    @SerializedName(value="subscribe_id")
    public String subscribeID;

    @SerializedName(value="channel_subscribe_id")
    public String channelSubscribeID;

}
