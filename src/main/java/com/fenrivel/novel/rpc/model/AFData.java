/*
 * RPC model with public fields for book ids, cold-start flag and type, genre, recall strategy,
 * attribute type and campaign info, all bound to JSON by Gson.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AFData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * bid, cid, genre and type carry no SerializedName, so their JSON keys are the field names
     * themselves, and renaming these fields changes the wire format.
     */
    public String bid;
    @SerializedName("bid_list")
    public List<String> bidList;
    public String cid;
    @SerializedName("cold_start_type")
    public ColdStartType coldStartType;
    public I18nNovelGenre genre;
    @SerializedName("is_cold_start")
    public boolean isColdStart;
    @SerializedName("recall_strategy")
    public String recallStrategy;
    public AttributeType type;
    @SerializedName("campaign_info")
    public CampaignInfo campaignInfo;
}
