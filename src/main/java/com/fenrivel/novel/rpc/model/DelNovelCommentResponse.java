/*
 * Reply to a comment deletion carrying only the log_id and tt_stable strings, an error code and a
 * message, with no payload.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DelNovelCommentResponse implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;
    public ApiErrorCode code;
    public String message;
}
