/*
 * Request body for deleting bookmarks, listing their ids beside the common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.util.List;

@RpcKeep
public class DelBookmarkRequest implements java.io.Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * Elements are boxed Longs, so a null entry can occur; under Gson's default settings a null
     * list is left out of the JSON.
     */
    @SerializedName("bookmark_ids")
    public List<Long> bookmarkIds;
}
