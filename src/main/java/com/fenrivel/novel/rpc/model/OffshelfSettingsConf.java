/*
 * Wraps a single error message string read from the error_msg_str key. When that key is absent,
 * Gson leaves errorMsgStr null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OffshelfSettingsConf implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = ParamType.class;
    @SerializedName("error_msg_str")
    public String errorMsgStr;

    public OffshelfSettingsConf() {
    }
}
