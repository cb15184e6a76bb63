/*
 * Response returning a NovelReplyList under reply_list with code, message and log ID; it has no
 * data field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostReplyListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    /**
     * Replies are read from this field; a payload under a data key would be ignored because no
     * field maps to it.
     */
    @SerializedName("reply_list")
    public NovelReplyList replyList;
    @SerializedName("log_id")
    public String logID;
    public String message;
}
