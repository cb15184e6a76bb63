/*
 * Holds one message: a key and a value as ByteBuffers plus a Header, read from and written to the
 * capitalised JSON keys Key, Value and Headers.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.nio.ByteBuffer;

@RpcKeep
public class Message implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("Value")
    public ByteBuffer value;
    @SerializedName("Headers")
    public Header headers;
    @SerializedName("Key")
    public ByteBuffer key;
}
