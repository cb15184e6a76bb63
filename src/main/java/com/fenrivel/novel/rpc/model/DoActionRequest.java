package com.fenrivel.novel.rpc.model;

import app.rpc.serialize.fieldtype.FieldTypes;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DoActionRequest implements Serializable{

    private static Class fieldTypeClassRef = FieldTypes.class;
    private static final long serialVersionUID = 0L;
    /**
     * actionType and objectType are enum references, so they stay null until assigned; there is no
     * default constant.
     */
    @b_2(value = "action_type")
    public UgcActionType actionType;
    @b_2(value = "object_type")
    public UgcActionObjectType objectType;
    @b_2(value = "object_id")
    public String objectId;
    @b_2(value = "NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
