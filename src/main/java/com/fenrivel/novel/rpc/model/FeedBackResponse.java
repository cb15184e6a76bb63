/*
 * Response envelope for the feedback call: an ApiErrorCode and message describe the outcome, data
 * carries the field-less FeedBackData, and tt_stable and log_id come back as plain strings.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class FeedBackResponse implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;
    
    public ApiErrorCode code;
    
    public String message;
    
    public FeedBackData data;
    
    @SerializedName(value = "tt_stable")
    public String tTStable;
    
    @SerializedName(value = "log_id")
    public String logID;
}
