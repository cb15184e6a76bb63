/*
 * Request pairing the shared I18nNovelCommonParam with a token string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SyncF2MRequest implements Serializable {

  @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

    public String token;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
