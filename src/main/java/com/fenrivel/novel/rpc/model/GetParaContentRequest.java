/*
 * Request sending a token together with the common parameter block, which travels under the
 * capitalised NovelCommonParam key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetParaContentRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Written under the key token; with default Gson settings it is left out when null.
     */
    public String token;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

}
