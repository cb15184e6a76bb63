/*
 * Response wrapping PostSharedContentData with code, message, log ID and tt_stable fields.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetPostSharedContentResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Null when the data key is missing, so check it before reading the shared content.
     */
    public PostSharedContentData data;
    public ApiErrorCode code;
    @SerializedName("log_id")
    public String logID;
    public String message;
    @SerializedName("tt_stable")
    public String tTStable;
}
