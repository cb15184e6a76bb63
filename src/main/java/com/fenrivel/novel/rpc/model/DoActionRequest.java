/*
 * Request payload pairing an action type and an object type with a target object id and a
 * common-parameter block. Keys are snake_case except NovelCommonParam.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DoActionRequest implements Serializable{

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    @SerializedName(value = "action_type")
    public UgcActionType actionType;
    @SerializedName(value = "object_type")
    public UgcActionObjectType objectType;
    @SerializedName(value = "object_id")
    public String objectId;
    @SerializedName(value = "NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
