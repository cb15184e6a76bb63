/*
 * Identifier request with seven strings, of which only os_version is renamed. By default, Gson
 * leaves null entries out of its output.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceByMarksRequest implements Serializable {

    public String idfa;
    public String mc;
    public String openudid;
    @SerializedName("os_version")
    public String osVersion;
    public String clientudid;
    public String udid;
    public String os;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
