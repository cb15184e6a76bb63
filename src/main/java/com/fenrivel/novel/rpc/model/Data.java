/*
 * Carries one record of mixed context: ids, a schema string, cold-start, campaign, fission and
 * recall details, and several enum-typed classification fields, all mapped by Gson.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class Data implements java.io.Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    /**
     * If the version key is missing, Gson leaves this at 0, and a missing is_cold_start leaves
     * false, because absent primitives keep Java defaults; absent and zero therefore read the
     * same.
     */
    public long version;
    public I18nNovelGenre genre;
    public String schema;
    public String extra;
    public Receiver receiver;
    public String cid;
    public String bid;
    @SerializedName("media_bid")
    public String mediaBid;
    @SerializedName("is_cold_start")
    public boolean isColdStart;
    public String infrom;
    @SerializedName("creative_type")
    public String creativeType;
    @SerializedName("recall_strategy")
    public String recallStrategy;
    @SerializedName("fission_data")
    public FissionData fissionData;
    @SerializedName("cold_start_type")
    public ColdStartType coldStartType;
    @SerializedName("cold_start_data_source")
    public ColdStartDataSource coldStartDataSource;
    @SerializedName("campaign_info")
    public CampaignInfo campaignInfo;
    public AttributeTypeV2 type;
    @SerializedName("user_active_status")
    public ActiveStatus userActiveStatus;
    @SerializedName("sliding_mode")
    public SlidingMode slidingMode;
}
