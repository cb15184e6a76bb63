package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserFeedbackReasonInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    @b_2("tt_stable")
    public String tTStable;
    @b_2("log_id")
    public String logID;
    public String message;
    public FeedbackReasonInfo data;
    /**
     * code is declared last here; Java serialization matches fields by name, so order does not
     * matter.
     */
    public ApiErrorCode code;
}
