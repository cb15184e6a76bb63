/*
 * Configuration with a URL string under the lower-case url key and a withOriginal flag under
 * with_original, which is false when the key is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MockDecisionConf implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("url")
    public String uRL;
    @SerializedName("with_original")
    public boolean withOriginal;
}
