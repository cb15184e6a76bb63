package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostReplyListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamLocation.class;
    public ApiErrorCode code;
    /**
     * The payload sits under the reply_list key rather than data, and it stays null unless filled.
     */
    @b_2("reply_list")
    public NovelReplyList replyList;
    @b_2("log_id")
    public String logID;
    public String message;
}
