package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DeleteObjectRequest implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    @b_2("object_type")
    public UgcActionObjectType objectType;
    /**
     * This id is a String, while the comment requests hold their ids as long.
     */
    @b_2("object_id")
    public String objectId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
