/*
 * Request for a page of search results: a query with offset and limit paging, book status and
 * creation-status filters, a scene source, search IDs, a time zone, debug options and the common
 * parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSearchResultPageRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    public String query;
    @SerializedName("book_status")
    public String bookStatus;
    @SerializedName("time_zone")
    public String timeZone;
    /**
     * Primitive, so false is always sent when unset; isFetchDebug behaves the same way.
     */
    @SerializedName("cancel_search_category_enhance")
    public boolean cancelSearchCategoryEnhance;

    @SerializedName("filter_creation_status")
    public NovelCreationStatus filterCreationStatus;
    /**
     * limit and offset are primitive longs and go out as 0 when unset.
     */
    public long limit;
    public long offset;
    @SerializedName("search_source_id")
    public String searchSourceId;
    @SerializedName("search_scene_source")
    public SearchSceneSource searchSceneSource;
    /**
     * These two debug keys are capitalised, unlike the snake_case keys around them, so they must
     * match exactly.
     */
    @SerializedName("FetchDebugAbParams")
    public String fetchDebugAbParams;
    @SerializedName("IsFetchDebug")
    public boolean isFetchDebug;

    @SerializedName("search_id")
    public String searchId;

}
