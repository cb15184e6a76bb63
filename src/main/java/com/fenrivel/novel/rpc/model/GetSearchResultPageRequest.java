package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSearchResultPageRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;

    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    public String query;
    @b_2("book_status")
    public String bookStatus;
    @b_2("time_zone")
    public String timeZone;
    /**
     * Primitive booleans default to false, so an unset flag cannot be told apart from an explicit
     * false.
     */
    @b_2("cancel_search_category_enhance")
    public boolean cancelSearchCategoryEnhance;

    @b_2("filter_creation_status")
    public NovelCreationStatus filterCreationStatus;
    /**
     * limit and offset are primitive longs, so leaving them unset gives 0 rather than null.
     */
    public long limit;
    public long offset;
    @b_2("search_source_id")
    public String searchSourceId;
    @b_2("search_scene_source")
    public SearchSceneSource searchSceneSource;
    @b_2("FetchDebugAbParams")
    public String fetchDebugAbParams;
    @b_2("IsFetchDebug")
    public boolean isFetchDebug;

    @b_2("search_id")
    public String searchId;

}
