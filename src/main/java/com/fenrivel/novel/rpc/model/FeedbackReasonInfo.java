/*
 * Holds two string lists read from reason_list and reason_starling_key_list; either is null when
 * its key is absent, so check before iterating.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class FeedbackReasonInfo implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "reason_list")
    public List<String> reasonList;
    @SerializedName(value = "reason_starling_key_list")
    public List<String> reasonStarlingKeyList;
}
