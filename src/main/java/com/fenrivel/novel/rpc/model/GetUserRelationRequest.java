/*
 * Serializable request body for a user-relation lookup; Gson maps each annotated field to the JSON
 * key named in its @SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserRelationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public int count;
    @SerializedName("encrypted_relative_id")
    public String encryptedRelativeId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * When left unset, offset and count stay 0 and are still part of the body, unlike the
     * reference fields, which stay null.
     */
    public int offset;
    @SerializedName("relative_type")
    public FollowRelativeType relativeType;
    @SerializedName("user_relation_type")
    public UserRelationType userRelationType;
}
