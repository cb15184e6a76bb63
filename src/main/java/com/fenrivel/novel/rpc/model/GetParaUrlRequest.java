/*
 * Request naming an item and a paragraph by string IDs, along with a key string and the common
 * parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetParaUrlRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("para_id")
    public String paraId;
    /**
     * Unannotated, so it is sent under the JSON key key.
     */
    public String key;

}
