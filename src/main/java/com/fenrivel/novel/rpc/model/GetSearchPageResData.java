/*
 * Search result payload shared by GetSearchPageResponse and GetSearchResultPageResponse, holding
 * the result cells, query word, types and correction, paging state, scene, feedback flag, filters
 * and identifiers.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetSearchPageResData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("correct_query_info")
    public CorrectQueryInfo correctQueryInfo;
    /**
     * has_more and next_offset are primitives, so a response missing these keys reads as has_more
     * false and next_offset 0.
     */
    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("next_offset")
    public long nextOffset;
    @SerializedName("query_type_creation_status")
    public String queryTypeCreationStatus;
    /**
     * A list of QueryType values; it is null, not empty, when the key is absent.
     */
    @SerializedName("query_types")
    public List<QueryType> queryTypes;
    @SerializedName("query_word")
    public String queryWord;
    @SerializedName("search_attach_info")
    public String searchAttachInfo;

    @SerializedName("search_scene")
    public NovelSearchScene searchScene;

    @SerializedName("show_search_feedback")
    public boolean showSearchFeedback;
    @SerializedName("time_zone")
    public String timeZone;
    /**
     * The results arrive under search_data, not data, even though the Java field is named data.
     */
    @SerializedName("search_data")
    public List<CellViewData> data;

    @SerializedName("category_advice")
    public String categoryAdvice;

    @SerializedName("search_jumps_chema")
    public String searchJumpSchema;

    @SerializedName("search_id")
    public String searchId;

    /**
     * The JSON key is the plural search_filters while the field is the singular searchFilter;
     * renaming the field is harmless, but changing the key is not.
     */
    @SerializedName("search_filters")
    public List<SearchFilterRule> searchFilter;
}
