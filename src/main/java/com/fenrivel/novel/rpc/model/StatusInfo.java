/*
 * Two flags read from the PascalCase keys EnablePermission and EnableLocationMode.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class StatusInfo implements Serializable {
    /**
     * Both are primitives, so a missing key reads as false and cannot be told apart from an
     * explicit false.
     */
    @SerializedName("EnablePermission")
    public boolean enablePermission;
  @SerializedName("EnableLocationMode")
    public boolean enableLocationMode;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
