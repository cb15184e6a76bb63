/*
 * Response envelope for the user-relation call: code and message hold the status, log_id is kept
 * as logID, and the payload arrives under relation_data but is stored in the field relativeData.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserRelationResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    @SerializedName("log_id")
    public String logID;
    public String message;
    @SerializedName("relation_data")
    public RelationData relativeData;
}
