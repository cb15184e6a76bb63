/*
 * Wraps a single RuralType read from the JSON key Rural; if the key is missing, the field stays
 * null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class RuralFeature implements Serializable {
    @SerializedName("Rural")
    public RuralType rural;

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
