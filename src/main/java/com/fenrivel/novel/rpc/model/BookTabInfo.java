package com.fenrivel.novel.rpc.model;

import app.rpc.core.annotation.RpcParam;
import app.rpc.core.annotation.UgStateProvider;
import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@UgStateProvider
@RpcKeep
public class BookTabInfo implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    /**
     * Changing serialVersionUID stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 0L;

    /**
     * cells is a list reference that starts as null, not empty, so check it before iterating.
     */
    @RpcParam(ParamLocation.BODY)
    public List<CellViewData> cells;

    /**
     * This defaults to false when never assigned.
     */
    @RpcParam(ParamLocation.BODY)
    @b_2("has_more")
    public boolean hasMore;

    /**
     * Primitive longs default to 0, so an unset offset cannot be told apart from a real offset of
     * 0.
     */
    @RpcParam(ParamLocation.BODY)
    @b_2("next_offset")
    public long nextOffset;

    @RpcParam(ParamLocation.BODY)
    @b_2("plan_id")
    public String planId;

    @RpcParam(ParamLocation.BODY)
    @b_2("session_id")
    public String sessionId;

    @RpcParam(ParamLocation.BODY)
    @b_2("tab_scene")
    public TabScene tabScene;

    @RpcParam(ParamLocation.BODY)
    @b_2("tab_title")
    public String tabTitle;

    @RpcParam(ParamLocation.BODY)
    @b_2("tab_type")
    public long tabType;

    @RpcParam(ParamLocation.BODY)
    @b_2("offset_gap")
    public long offsetGap;

    @RpcParam(ParamLocation.BODY)
    @b_2("load_more_type")
    public LoadMoreType loadMoreType;

    @RpcParam(ParamLocation.BODY)
    @b_2("chapter_recommend_conf")
    public ChapterRecommendConf chapterRecommendConf;

    @RpcParam(ParamLocation.BODY)
    @b_2("max_offset")
    public long maxOffset;

    @RpcParam(ParamLocation.BODY)
    @b_2("english_name")
    public String englishName;

    @RpcParam(ParamLocation.BODY)
    @b_2("bottom_unlimited")
    public boolean bottomUnlimited;
}
