/*
 * Serializable config with one flag read from meet_off_req; when the key is absent, the primitive
 * boolean stays false, so an absent key cannot be told apart from an explicit false.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/** 持续聆听配置 */
@RpcKeep
public class GoonListenConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("meet_off_req")
    public boolean meetOffReq;
}
