/*
 * Request sending a token and the common parameter block, the same two fields as
 * GetParaContentRequest.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostSharedContentRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Unannotated, so it is sent under the key token and omitted when null under default Gson
     * settings.
     */
    public String token;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
