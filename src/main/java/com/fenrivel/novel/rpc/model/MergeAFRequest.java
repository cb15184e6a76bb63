package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MergeAFRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    /**
     * Both fields are references and stay null unless set.
     */
    @b_2("attribute_info")
    public AttributeInfo attributeInfo;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
