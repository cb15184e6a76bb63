/*
 * Request body naming one item by its string id under item_id, plus the shared NovelCommonParam
 * block, whose JSON key keeps its capitalised spelling unlike the snake_case keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserTellAuthorTextsRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
