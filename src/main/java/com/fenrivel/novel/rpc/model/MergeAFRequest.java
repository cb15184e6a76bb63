/*
 * Request pairing an AttributeInfo, sent under attribute_info, with the common novel parameters
 * under NovelCommonParam; Gson's default serialization omits either one when it is null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MergeAFRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("attribute_info")
    public AttributeInfo attributeInfo;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
