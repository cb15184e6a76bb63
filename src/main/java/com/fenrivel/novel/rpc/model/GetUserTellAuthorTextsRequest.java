package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Request naming one item by its string id, together with the shared NovelCommonParam block.
 */
@RpcKeep
public class GetUserTellAuthorTextsRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    @b_2("item_id")
    public String itemId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
