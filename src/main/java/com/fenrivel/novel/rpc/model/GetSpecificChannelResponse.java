/*
 * Bare response carrying only a specific_channel string, with no code, message or log fields
 * around it.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSpecificChannelResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * Stays null if the JSON lacks the key.
     */
    @SerializedName("specific_channel")
    public String specificChannel;
}
