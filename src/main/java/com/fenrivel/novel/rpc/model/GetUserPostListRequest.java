/*
 * Paged request for one user's posts, naming the user by an encrypted id string, with offset,
 * count and the common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserPostListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("query_encrypted_user_id")
    public String queryEncryptedUserId;
    /**
     * Passing GetUserPostListData.nextOffset here widens int to long, so 40 becomes 40L.
     */
    public long offset;
    public long count;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
