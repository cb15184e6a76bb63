/*
 * Describes one tab of book cells together with its paging state: hasMore, nextOffset, offsetGap
 * and maxOffset sit beside the cell list, while the title, English name, scene, type, load-more
 * type and chapter config describe the tab itself. Every field is tagged as a body parameter, and
 * all but cells are bound to snake_case JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@UgStateProvider
@RpcKeep
public class BookTabInfo implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @Param(ParamType.BODY)
    public List<CellViewData> cells;

    @Param(ParamType.BODY)
    @SerializedName("has_more")
    public boolean hasMore;

    /**
     * A missing key leaves this at 0; the same holds for the other long and boolean fields here.
     */
    @Param(ParamType.BODY)
    @SerializedName("next_offset")
    public long nextOffset;

    @Param(ParamType.BODY)
    @SerializedName("plan_id")
    public String planId;

    @Param(ParamType.BODY)
    @SerializedName("session_id")
    public String sessionId;

    @Param(ParamType.BODY)
    @SerializedName("tab_scene")
    public TabScene tabScene;

    @Param(ParamType.BODY)
    @SerializedName("tab_title")
    public String tabTitle;

    @Param(ParamType.BODY)
    @SerializedName("tab_type")
    public long tabType;

    @Param(ParamType.BODY)
    @SerializedName("offset_gap")
    public long offsetGap;

    @Param(ParamType.BODY)
    @SerializedName("load_more_type")
    public LoadMoreType loadMoreType;

    @Param(ParamType.BODY)
    @SerializedName("chapter_recommend_conf")
    public ChapterRecommendConf chapterRecommendConf;

    @Param(ParamType.BODY)
    @SerializedName("max_offset")
    public long maxOffset;

    @Param(ParamType.BODY)
    @SerializedName("english_name")
    public String englishName;

    @Param(ParamType.BODY)
    @SerializedName("bottom_unlimited")
    public boolean bottomUnlimited;
}
