package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

/**
 * Every field is a String or a String map, so ids such as adId and campaignId hold text, not
 * numbers. Each is null until set.
 */
@RpcKeep
public class CampaignInfo implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    public String ad;

    @b_2("ad_creative_id")
    public String adCreativeId;

    @b_2("ad_id")
    public String adId;

    public String adset;

    @b_2("adset_id")
    public String adsetId;

    public String agency;

    public String campaign;

    @b_2("campaign_channel_id")
    public String campaignChannelId;

    @b_2("campaign_cluster")
    public String campaignCluster;

    @b_2("campaign_gid")
    public String campaignGid;

    @b_2("campaign_id")
    public String campaignId;

    @b_2("campaign_search_query")
    public String campaignSearchQuery;

    @b_2("campaign_tag")
    public String campaignTag;

    @b_2("campaign_user_age")
    public String campaignUserAge;

    @b_2("campaign_user_gender")
    public String campaignUserGender;

    public String channel;

    public String city;

    public String country;

    /**
     * info starts as null, not as an empty map, so check it before reading keys.
     */
    public Map<String, String> info;

    @b_2("media_source")
    public String mediaSource;

    public String site;

    @b_2("site_id")
    public String siteId;
}
