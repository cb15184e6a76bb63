/*
 * Same envelope as GetAdListResponse except that ad_list decodes into AdV2 elements, so the two
 * responses are not interchangeable.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAdListV2Response implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    
    public ApiErrorCode code;
    
    public String message;
    @SerializedName(value = "log_id")
    public String logID;
    
    @SerializedName(value = "tt_stable")
    public String tTStable;
    @SerializedName(value = "ad_list")
    public List<AdV2> adList;
}
