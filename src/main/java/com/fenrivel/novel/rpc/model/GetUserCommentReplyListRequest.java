/*
 * Paged request for comment replies of the user named by an encrypted id string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserCommentReplyListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("query_encrypted_user_id")
    public String queryEncryptedUserId;
    /**
     * offset and count are 0 unless set, and a nextOffset from GetUserCommentReplyListData fits
     * here by widening from int to long.
     */
    public long offset;
    public long count;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
