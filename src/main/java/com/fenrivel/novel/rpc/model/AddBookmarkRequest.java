/*
 * Request model for adding bookmarks: a list of ApiBookmarkData under bookmark_data plus the
 * shared common params under NovelCommonParam.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AddBookmarkRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("bookmark_data")
    public List<ApiBookmarkData> bookmarkData;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
