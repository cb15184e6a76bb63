/*
 * Sends a suggestion query with a SearchSceneSource and the shared I18nNovelCommonParam.
 * isFetchDebug and fetchDebugAbParams read the capitalized keys IsFetchDebug and
 * FetchDebugAbParams, and query uses its own name.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SearchSuggestRequest  implements Serializable {
    /**
     * This is a primitive boolean, so an omitted key leaves it false.
     */
    @SerializedName("IsFetchDebug")
    public boolean isFetchDebug;
    @SerializedName("FetchDebugAbParams")
    public String fetchDebugAbParams;
    public String query;
    @SerializedName("search_scene_source")
    public SearchSceneSource searchSceneSource;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
