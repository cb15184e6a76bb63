/*
 * Describes one change to a novel comment: comment and book ids, an action from
 * NovelCommentUpdateType, new text and score, and reading counters such as read_time and
 * read_word_cnt. The action, text and score fields go out under their plain field names.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateNovelCommentRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("comment_id")
    public long commentId;
    @SerializedName("book_id")
    public long bookId;
    public NovelCommentUpdateType action;
    public String text;
    public int score;
    @SerializedName("read_time")
    public long readTime;
    @SerializedName("read_word_cnt")
    public long readWordCnt;
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
    @SerializedName("read_item_cnt")
    public int readItemCnt;
    @SerializedName("mark_id")
    public long markId;
    /**
     * The key is NovelCommonParam in exactly that case, unlike the snake_case keys above.
     */
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
}
