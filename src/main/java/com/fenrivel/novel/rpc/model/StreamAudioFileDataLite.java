/*
 * A smaller audio entry with only a uri, a url and duration_ms; uri and url are separate keys, and
 * either may be null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class StreamAudioFileDataLite implements Serializable {

    public String uri;
  /**
   * Milliseconds; 0 when the key is missing.
   */
  @SerializedName("duration_ms")
    public long durationMs;

    public String url;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
