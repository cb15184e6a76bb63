/*
 * Response carrying a Device, a created flag and a hit_rule string. Because created is primitive,
 * a missing key reads as false.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.Device;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetOrCreateDeviceResponse implements Serializable {

    public Device device;
    public boolean created;
    @SerializedName("hit_rule")
    public String hitRule;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
