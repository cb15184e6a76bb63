package com.fenrivel.novel.rpc.model;

import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
public class BookAudioInfo implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  @FieldAlias("tts_availability")
  public com.fenrivel.novel.rpc.model.TtsAvailability ttsAvailability;

  @FieldAlias("tts_tones")
  public java.util.List<com.fenrivel.novel.rpc.model.TtsToneInfo> ttsTones;

  /**
   * This is a primitive int: when unset it reads 0, never null, and nothing here ties it to an
   * entry in ttsTones.
   */
  @FieldAlias("recommend_tone_id")
  public int recommendToneId;
}
