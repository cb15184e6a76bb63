package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetTopicReplyListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * serviceId is an object reference and may be null; the ids and paging values are longs that
     * default to 0.
     */
    @b_2("service_id")
    public NovelCommentServiceId serviceId;
    @b_2("book_id")
    public long bookId;
    @b_2("topic_id")
    public long topicId;
    @b_2("comment_id")
    public long commentId;
    public long offset;
    public long count;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
