/*
 * RPC request model for an ad reward callback: custom data, raw query, timestamp, reward amount
 * and item, transaction id and user id, plus the shared common params.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AdMobCallbackRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("custom_data")
    public String customData;
    /**
     * Keys here mix capitalised names (NovelCommonParam, RawQuery, Timestamp) with snake_case
     * ones; each must match the server exactly, case included.
     */
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @SerializedName("RawQuery")
    public String rawQuery;
    @SerializedName("Timestamp")
    public long timestamp;
    @SerializedName("reward_amount")
    public int rewardAmount;
    @SerializedName("reward_item")
    public String rewardItem;
    @SerializedName("transaction_id")
    public String transactionId;
    @SerializedName("user_id")
    public long userId;
}
