/*
 * Carries a request that posts a comment on a book. It includes how much of the book the reader
 * has read (item count, word count, time) and a score, with shared parameters nested in
 * novelCommonParam.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AddNovelCommentRequest implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0;
    @SerializedName("book_id")
    public long bookId;
    @SerializedName("group_id")
    public long groupId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    /**
     * The item count is an int, while word count and read time are longs; absent values stay 0.
     */
    @SerializedName("read_item_cnt")
    public int readItemCnt;
    @SerializedName("read_time")
    public long readTime;
    @SerializedName("read_word_cnt")
    public long readWordCnt;
    public int score;
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
    public String text;

    public AddNovelCommentRequest() {
    }
}
