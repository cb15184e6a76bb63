/*
 * Gson-mapped request body for a receipt check, naming the environment, app, device, bundle,
 * region, product, token, user, order and subscription that the check concerns.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CheckReceiptDataReqData implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    /**
     * Keys in this class are PascalCase, unlike the snake_case keys of CheckReceiptData, so each
     * annotation must match that case exactly.
     */
    @SerializedName(value="Environment")
    public String environment;

    /**
     * The only numeric field; an absent AppId reads as 0.
     */
    @SerializedName(value="AppId")
    public int appId;

    @SerializedName(value="DeviceID")
    public String deviceID;

    @SerializedName(value="BundleId")
    public String bundleId;

    @SerializedName(value="Region")
    public String region;

    @SerializedName(value="ProductId")
    public String productId;

    @SerializedName(value="Token")
    public String token;

    @SerializedName(value="ChannelOrderId")
    public String channelOrderId;

    @SerializedName(value="UserId")
    public String userId;

    @SerializedName(value="OrderId")
    public String orderId;

    @SerializedName(value="SubscribeId")
    public String subscribeId;

    @SerializedName(value="ChannelSubscribeId")
    public String channelSubscribeId;

}
