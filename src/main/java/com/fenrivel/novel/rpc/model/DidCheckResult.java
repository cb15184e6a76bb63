/*
 * Single-flag result under did_illegal; when the key is missing, Gson leaves it false, the same as
 * an explicit false.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DidCheckResult implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("did_illegal")
    public boolean didIllegal;
}
