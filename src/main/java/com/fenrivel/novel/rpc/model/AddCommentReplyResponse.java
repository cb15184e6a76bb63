package com.fenrivel.novel.rpc.model;

import b.app.rpc.field.FieldTypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AddCommentReplyResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldTypeHolder.class;
    private static final long serialVersionUID = 0;
    public ApiErrorCode code;
    @b_2("log_id")
    public String logID;
    public String message;
    @b_2("reply_data")
    public PostCommentReply replyData;
    @b_2("tt_stable")
    public String tTStable;

    public AddCommentReplyResponse() {
    }
}
