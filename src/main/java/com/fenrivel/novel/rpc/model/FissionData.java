/*
 * Pairs an invite code with a fission type, both plain strings; Gson stores fission_type as raw
 * text, not as a FissionType constant.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class FissionData implements Serializable {

    
    private static final long serialVersionUID = 0L;


    private static Class fieldTypeClassRef = ParamType.class;

    

    @SerializedName(value = "invite_code")
    public String inviteCode;

    @SerializedName(value = "fission_type")
    public String fissionType;
}
