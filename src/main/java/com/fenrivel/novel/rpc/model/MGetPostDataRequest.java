package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MGetPostDataRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("source_page")
    public I18nSourcePageType sourcePage;
    @b_2("post_ids")
    public String postIds;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
