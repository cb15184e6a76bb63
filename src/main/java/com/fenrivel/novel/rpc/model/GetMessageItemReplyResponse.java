/*
 * Response envelope with error code, message, log_id and tt_stable, carrying its result as a
 * MessageCommentReply under the key message_comment_reply.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetMessageItemReplyResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    @SerializedName("log_id")
    public String logID;
    public String message;
    /**
     * Null when the key is absent.
     */
    @SerializedName("message_comment_reply")
    public MessageCommentReply messageCommentReply;
    @SerializedName("tt_stable")
    public String tTStable;
}
