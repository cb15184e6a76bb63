package com.fenrivel.novel.rpc.model;

import b.app.rpc.field.FieldTypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AddNovelCommentRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldTypeHolder.class;
    private static final long serialVersionUID = 0;
    @b_2("book_id")
    public long bookId;
    @b_2("group_id")
    public long groupId;
    @b_2("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @b_2("read_item_cnt")
    public int readItemCnt;
    @b_2("read_time")
    public long readTime;
    @b_2("read_word_cnt")
    public long readWordCnt;
    public int score;
    @b_2("service_id")
    public NovelCommentServiceId serviceId;
    public String text;

    public AddNovelCommentRequest() {
    }
}
