/*
 * Request naming one post by a string ID, along with the common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostUrlRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * post_id is a String here but a long in the comment and reply list requests, so the same ID
     * is sent in two JSON forms.
     */
    @SerializedName("post_id")
    public String postId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
