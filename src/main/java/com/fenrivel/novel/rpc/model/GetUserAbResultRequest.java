/*
 * Request listing source strings under ab_source_list, plus the shared common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetUserAbResultRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * By Gson's default a null list is omitted, while an empty list is sent as an empty JSON
     * array.
     */
    @SerializedName("ab_source_list")
    public List<String> abSourceList;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
