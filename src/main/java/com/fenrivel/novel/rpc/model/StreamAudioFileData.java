/*
 * Describes one piece of streamed audio: its uri, measured and predicted durations in
 * milliseconds, sentence index, part number and the ReaderSentencePart it covers.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class StreamAudioFileData implements Serializable {

    public String uri;
  /**
   * All four counters are longs, so absent keys read as 0 rather than null.
   */
  @SerializedName("duration_ms")
    public long durationMs;
  @SerializedName("sentence_index")
    public long sentenceIndex;
  @SerializedName("predict_duration_ms")
    public long predictDurationMs;
  @SerializedName("part_no")
    public long partNo;
  @SerializedName("reader_sentence_part")
    public ReaderSentencePart readerSentencePart;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
