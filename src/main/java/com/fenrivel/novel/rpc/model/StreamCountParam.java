/*
 * Pairs a StreamCountType and a StreamCountScene with a count in streamCount.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class StreamCountParam implements Serializable {

  @SerializedName("StreamType")
    public StreamCountType streamType;
    public StreamCountScene scene;
  @SerializedName("StreamCount")
    public long streamCount;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
