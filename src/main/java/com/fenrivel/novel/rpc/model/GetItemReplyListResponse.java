/*
 * Response holding the parent NovelComment and a NovelReplyList of its replies, alongside the
 * code, message, log_id and tt_stable fields.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetItemReplyListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    public NovelComment comment;
    @SerializedName("log_id")
    public String logID;
    public String message;
    @SerializedName("reply_list")
    public NovelReplyList replyList;
    @SerializedName("tt_stable")
    public String tTStable;
}
