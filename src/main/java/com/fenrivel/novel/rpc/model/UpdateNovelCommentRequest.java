package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateNovelCommentRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    @b_2("comment_id")
    public long commentId;
    @b_2("book_id")
    public long bookId;
    /**
     * action and serviceId are enum references and stay null when unset.
     */
    public NovelCommentUpdateType action;
    public String text;
    public int score;
    /**
     * score, readTime, readWordCnt, readItemCnt and markId default to 0, so zero cannot be told
     * apart from unset.
     */
    @b_2("read_time")
    public long readTime;
    @b_2("read_word_cnt")
    public long readWordCnt;
    @b_2("service_id")
    public NovelCommentServiceId serviceId;
    @b_2("read_item_cnt")
    public int readItemCnt;
    @b_2("mark_id")
    public long markId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
