package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Every reference field stays null until assigned, and primitive fields read 0 or false.
 */
@RpcKeep
public class Data implements java.io.Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    public long version;
    public I18nNovelGenre genre;
    public String schema;
    public String extra;
    public Receiver receiver;
    public String cid;
    public String bid;
    @b_2("media_bid")
    public String mediaBid;
    /**
     * This is a primitive, so when unassigned it reads false, the same as an explicit false.
     */
    @b_2("is_cold_start")
    public boolean isColdStart;
    public String infrom;
    @b_2("creative_type")
    public String creativeType;
    @b_2("recall_strategy")
    public String recallStrategy;
    @b_2("fission_data")
    public FissionData fissionData;
    @b_2("cold_start_type")
    public ColdStartType coldStartType;
    @b_2("cold_start_data_source")
    public ColdStartDataSource coldStartDataSource;
    @b_2("campaign_info")
    public CampaignInfo campaignInfo;
    public AttributeTypeV2 type;
    @b_2("user_active_status")
    public ActiveStatus userActiveStatus;
    @b_2("sliding_mode")
    public SlidingMode slidingMode;
}
