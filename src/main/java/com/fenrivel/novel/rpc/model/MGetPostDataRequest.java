/*
 * Request for posts by id, naming the source page as an I18nSourcePageType and passing the ids as
 * a single string under post_ids.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MGetPostDataRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("source_page")
    public I18nSourcePageType sourcePage;
    @SerializedName("post_ids")
    public String postIds;
    /**
     * Common novel parameters go under the capitalised NovelCommonParam key, as in the other
     * requests here.
     */
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
