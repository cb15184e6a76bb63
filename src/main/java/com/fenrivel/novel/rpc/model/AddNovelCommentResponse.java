/*
 * Holds the result of posting a comment: error code, message, log id, the stored comment in data
 * and a stable value, all mapped by Gson.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AddNovelCommentResponse implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0;
    public ApiErrorCode code;
    public PostComment data;
    @SerializedName("log_id")
    public String logID;
    public String message;
    @SerializedName("tt_stable")
    public String tTStable;

    public AddNovelCommentResponse() {
    }
}
