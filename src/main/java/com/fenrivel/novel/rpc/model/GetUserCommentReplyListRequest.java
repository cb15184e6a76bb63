package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserCommentReplyListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * The user is named by the string queryEncryptedUserId rather than a numeric id.
     */
    @b_2("query_encrypted_user_id")
    public String queryEncryptedUserId;
    public long offset;
    public long count;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
