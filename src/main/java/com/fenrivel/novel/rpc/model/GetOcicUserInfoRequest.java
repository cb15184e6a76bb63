/*
 * Request carrying the common parameters and a string under the JSON key __pr_query.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetOcicUserInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * The field prQuery maps to the key __pr_query, and it is left out of the JSON when null.
     */
    @SerializedName("__pr_query")
    public String prQuery;
}
