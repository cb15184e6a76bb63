package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Request for a user's relations. offset and count are primitive ints, so both read as 0 until
 * set.
 */
@RpcKeep
public class GetUserRelationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    public int count;
    @b_2("encrypted_relative_id")
    public String encryptedRelativeId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public int offset;
    @b_2("relative_type")
    public FollowRelativeType relativeType;
    @b_2("user_relation_type")
    public UserRelationType userRelationType;
}
