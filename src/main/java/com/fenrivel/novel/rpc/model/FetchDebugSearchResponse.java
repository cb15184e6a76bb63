/*
 * Debug search reply with an ApiErrorCode, a message, a list of Tpl entries under data and a
 * request_id string; data is null when its key is missing.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class FetchDebugSearchResponse implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    
    public ApiErrorCode code;
    
    public String message;

    
    public List<Tpl> data;

    @SerializedName(value = "request_id")
    public String requestId;
}
