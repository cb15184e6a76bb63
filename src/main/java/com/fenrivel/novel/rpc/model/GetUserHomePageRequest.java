/*
 * Request naming the user by an encrypted id string and carrying the common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserHomePageRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * If it is left null, Gson drops query_encrypted_user_id by default.
     */
    @SerializedName("query_encrypted_user_id")
    public String queryEncryptedUserId;
}
