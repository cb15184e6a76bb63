/*
 * Request payload that carries only the shared I18nNovelCommonParam block, under the JSON key
 * NovelCommonParam.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetGeoNameIDRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Null unless the caller sets it, and Gson leaves null fields out of the JSON by default.
     */
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
