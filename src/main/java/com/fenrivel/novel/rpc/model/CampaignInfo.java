/*
 * Holds campaign and ad data as strings: ad, ad set and creative ids, campaign fields, agency,
 * channel, media source, site and location, plus a free-form info map for extra key-value pairs.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class CampaignInfo implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    public String ad;

    @SerializedName("ad_creative_id")
    public String adCreativeId;

    @SerializedName("ad_id")
    public String adId;

    public String adset;

    @SerializedName("adset_id")
    public String adsetId;

    public String agency;

    public String campaign;

    @SerializedName("campaign_channel_id")
    public String campaignChannelId;

    @SerializedName("campaign_cluster")
    public String campaignCluster;

    @SerializedName("campaign_gid")
    public String campaignGid;

    @SerializedName("campaign_id")
    public String campaignId;

    @SerializedName("campaign_search_query")
    public String campaignSearchQuery;

    @SerializedName("campaign_tag")
    public String campaignTag;

    @SerializedName("campaign_user_age")
    public String campaignUserAge;

    @SerializedName("campaign_user_gender")
    public String campaignUserGender;

    public String channel;

    public String city;

    public String country;

    /**
     * A string-to-string map; Gson leaves it null when the key is absent, so callers must not
     * assume an empty map.
     */
    public Map<String, String> info;

    @SerializedName("media_source")
    public String mediaSource;

    public String site;

    @SerializedName("site_id")
    public String siteId;
}
