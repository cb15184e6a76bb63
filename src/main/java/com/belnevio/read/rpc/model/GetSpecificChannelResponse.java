/*
 * Response with one string under specific_channel. It stays null when the server sends no such
 * key.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSpecificChannelResponse implements Serializable {

    @SerializedName("specific_channel")
    public String specificChannel;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
