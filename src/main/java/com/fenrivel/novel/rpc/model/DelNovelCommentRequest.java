package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class DelNovelCommentRequest implements java.io.Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    /**
     * All ids here are primitive long, so an unset id reads 0, the same as id 0.
     */
    @b_2("item_id")
    public long itemId;
    @b_2("service_id")
    public NovelCommentServiceId serviceId;
    @b_2("topic_id")
    public long topicId;
    @b_2("comment_id")
    public long commentId;
    @b_2("parent_comment_id")
    public long parentCommentId;
    @b_2("post_id")
    public long postId;
    @b_2("book_id")
    public long bookId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
