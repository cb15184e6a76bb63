package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetTopicCommentListRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    @b_2("book_id")
    public long bookId;
    @b_2("topic_id")
    public long topicId;
    /**
     * offset and count are primitive longs, so both are 0 when not set; sort stays null.
     */
    public long offset;
    public long count;
    public String sort;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
