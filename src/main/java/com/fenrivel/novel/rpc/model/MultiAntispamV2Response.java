/*
 * Same shape as MultiAntispamResponse, one list of Decision objects under DecisionList, so both
 * responses decode the same JSON.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MultiAntispamV2Response implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("DecisionList")
    public List<Decision> decisionList;
}
