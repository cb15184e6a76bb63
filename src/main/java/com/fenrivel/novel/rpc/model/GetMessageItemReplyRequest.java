/*
 * Request for a reply shown in a message inbox. It names the book, item, comment and reply, the
 * comment or reply being answered, the inbox tab and the comment service, and pages by offset and
 * count.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetMessageItemReplyRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("book_id")
    public long bookId;
    @SerializedName("comment_id")
    public long commentId;
    public long count;
    @SerializedName("inbox_tab_type")
    public InboxTabType inboxTabType;
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    public long offset;
    @SerializedName("reply_id")
    public long replyId;
    /**
     * Every ID here is a long, so an unset one is sent as 0 rather than left out.
     */
    @SerializedName("reply_to_comment_id")
    public long replyToCommentId;
    @SerializedName("reply_to_reply_id")
    public long replyToReplyId;
    @SerializedName("service_id")
    public NovelCommentServiceId serviceId;
}
