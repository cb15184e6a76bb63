package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.HeaderField;
import app.rpc.annotation.UgStateProvider;
import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class GetUserReadHistoryRequest implements Serializable {
    /**
     * isFromWeb is a primitive boolean, so it is never null; left unset it is false.
     */
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /** 是否来自网页阅读，作为请求头发送 */
    @HeaderField(RpcConstants.HEADER)
    @b_2("X-Xs-From-Web")
    public boolean isFromWeb;

    /** 书籍类型 */
    @b_2("book_types")
    public String bookTypes;

    /**
     * bookTypes is a single String, not a list.
     */
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
