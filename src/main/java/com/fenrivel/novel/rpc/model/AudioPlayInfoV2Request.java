/*
 * Request parameters for the V2 audio play info lookup: the same fields as AudioPlayInfoRequest
 * plus a showAudioTone flag, a toneNameAbType int and a RecommendAudioType.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * AudioPlayInfoV2
 */
@RpcKeep
public class AudioPlayInfoV2Request implements Serializable {
  /**
   * 章节 itemId
   */
  @SerializedName("item_id")
  public String itemId;
  /**
   * 场景值
   */
  public AudioPlayInfoScene scene;
  /**
   * Tone Id
   */
  @SerializedName("tone_id")
  public int toneId;
    /**
     * Primitive, so Gson always writes this field, as false when it was never set.
     */
    @SerializedName("show_audio_tone")
    public boolean showAudioTone;
    @SerializedName("tone_name_ab_type")
    public int toneNameAbType;

    @SerializedName("recommend_audio_type")
    public RecommendAudioType recommendAudioType;
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
