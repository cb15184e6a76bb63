/*
 * Request to delete one object, picked by an object type enum plus a string id, with the common
 * parameter block attached.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DeleteObjectRequest implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("object_type")
    public UgcActionObjectType objectType;
    @SerializedName("object_id")
    public String objectId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
