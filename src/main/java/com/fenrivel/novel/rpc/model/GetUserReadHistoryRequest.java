/*
 * Read-history request with a book-types string, the common parameter block and one boolean flag.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Of the requests here, only this one carries UgStateProvider besides RpcKeep, and only this one
 * uses a Param annotation.
 */
@UgStateProvider
@RpcKeep
public class GetUserReadHistoryRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    /** 是否来自网页阅读，作为请求头发送 */
    @Param(ParamType.HEADER)
    @SerializedName("X-Xs-From-Web")
    public boolean isFromWeb;

    /** 书籍类型 */
    @SerializedName("book_types")
    public String bookTypes;

    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
