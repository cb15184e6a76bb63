/*
 * Ad list request that carries only the shared I18nNovelCommonParam block under the
 * NovelCommonParam key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetAdListRequest implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
