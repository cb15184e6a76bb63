/*
 * Holds order parameters as strings (merchant_id, method, biz_content, timestamp and sign) plus a
 * has_create_order_on_server flag.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class VipOrderData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("biz_content")
    public String bizContent;
    @SerializedName("has_create_order_on_server")
    public boolean hasCreateOrderOnServer;
    @SerializedName("merchant_id")
    public String merchantId;
    public String method;
    public String sign;
    /**
     * timestamp is a String, not a long, so it passes through as text with no numeric parsing.
     */
    public String timestamp;
}
