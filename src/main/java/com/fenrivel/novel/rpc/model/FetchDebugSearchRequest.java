/*
 * Debug search request carrying A/B parameter text, a mode, a result limit, the query string and
 * the common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class FetchDebugSearchRequest implements Serializable {

    
    private static final long serialVersionUID = 0L;


    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "ab_params")
    public String abParams;

    /**
     * Without SerializedName, Gson keys mode, limit and query by field name under its naming
     * policy.
     */
    public int mode;

    public long limit;

    public String query;

    @SerializedName(value = "NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
