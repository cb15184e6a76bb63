/*
 * Gson-mapped audio details for a book: a TTS availability value, the list of available tones and
 * the id of the recommended tone.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BookAudioInfo implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("tts_availability")
  public com.fenrivel.novel.rpc.model.TtsAvailability ttsAvailability;

  @SerializedName("tts_tones")
  public java.util.List<com.fenrivel.novel.rpc.model.TtsToneInfo> ttsTones;

  /**
   * Reads as 0 when the key is missing, since the field is a primitive int.
   */
  @SerializedName("recommend_tone_id")
  public int recommendToneId;
}
