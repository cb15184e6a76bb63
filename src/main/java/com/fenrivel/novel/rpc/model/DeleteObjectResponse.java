/*
 * Reply to an object deletion with a log id, an error code and a message; unlike its sibling
 * responses, it has no tt_stable field.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DeleteObjectResponse implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("log_id")
    public String logID;
    public ApiErrorCode code;
    public String message;
}
