/*
 * Ad list reply made of an outcome code and message, log_id and tt_stable strings, and the ads as
 * a list of Ad under ad_list, which is null when absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAdListResponse implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    
    public ApiErrorCode code;
    
    public String message;
    @SerializedName(value = "log_id")
    public String logID;
    
    @SerializedName(value = "tt_stable")
    public String tTStable;
    @SerializedName(value = "ad_list")
    public List<Ad> adList;
}
