package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetSearchPageResData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    @b_2("correct_query_info")
    public CorrectQueryInfo correctQueryInfo;
    /**
     * hasMore and nextOffset are primitives, so an unfilled object reads as false and 0.
     */
    @b_2("has_more")
    public boolean hasMore;

    @b_2("next_offset")
    public long nextOffset;
    @b_2("query_type_creation_status")
    public String queryTypeCreationStatus;
    @b_2("query_types")
    public List<QueryType> queryTypes;
    @b_2("query_word")
    public String queryWord;
    @b_2("search_attach_info")
    public String searchAttachInfo;

    @b_2("search_scene")
    public NovelSearchScene searchScene;

    @b_2("show_search_feedback")
    public boolean showSearchFeedback;
    @b_2("time_zone")
    public String timeZone;
    /**
     * The list field data is keyed search_data. It and the other lists stay null unless filled.
     */
    @b_2("search_data")
    public List<CellViewData> data;

    @b_2("category_advice")
    public String categoryAdvice;

    @b_2("search_jumps_chema")
    public String searchJumpSchema;

    @b_2("search_id")
    public String searchId;

    @b_2("search_filters")
    public List<SearchFilterRule> searchFilter;
}
