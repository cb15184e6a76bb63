/*
 * Holds the answer to an add-reply request: an error code and message, a log id, the created reply
 * and a stable value, each filled by Gson from the key in its annotation.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AddCommentReplyResponse implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0;
    public ApiErrorCode code;
    @SerializedName("log_id")
    public String logID;
    public String message;
    @SerializedName("reply_data")
    public PostCommentReply replyData;
    @SerializedName("tt_stable")
    public String tTStable;

    public AddCommentReplyResponse() {
    }
}
