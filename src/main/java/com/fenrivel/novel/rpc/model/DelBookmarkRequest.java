package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.util.List;

@RpcKeep
public class DelBookmarkRequest implements java.io.Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * Both the list and its boxed Long elements may be null.
     */
    @b_2("bookmark_ids")
    public List<Long> bookmarkIds;
}
