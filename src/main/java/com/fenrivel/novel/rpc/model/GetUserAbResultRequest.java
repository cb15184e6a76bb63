package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetUserAbResultRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * A List reference: it may be null or empty, and this type does not exclude duplicates.
     */
    @b_2("ab_source_list")
    public List<String> abSourceList;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
