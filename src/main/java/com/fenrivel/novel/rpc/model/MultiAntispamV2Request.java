/*
 * Second request form that replaces the separate lists of MultiAntispamRequest with one list of
 * Query objects, keeping the Event and Caller strings.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MultiAntispamV2Request implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("Event")
    public String event;
    @SerializedName("QueryList")
    public List<Query> queryList;
    @SerializedName("Caller")
    public String caller;
}
