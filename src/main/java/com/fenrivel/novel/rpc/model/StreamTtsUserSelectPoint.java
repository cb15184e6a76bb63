/*
 * Holds an int sentence index from tts_sentence_index and a ReaderPoint from start_point.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class StreamTtsUserSelectPoint implements Serializable {

  /**
   * An int, so a missing key gives index 0, which cannot be told apart from an explicit 0.
   */
  @SerializedName("tts_sentence_index")
    public int ttsSentenceIndex;

  @SerializedName("start_point")
    public ReaderPoint startPoint;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
