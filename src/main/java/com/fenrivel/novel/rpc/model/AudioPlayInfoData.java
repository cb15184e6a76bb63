/*
 * The payload of AudioPlayInfoResponse: the current and recommended tone ids, the list of
 * TtsToneInfo, an ItemTtsAvailability, the item version and a video model string. The tone ids are
 * primitive ints, so a missing key reads as 0.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AudioPlayInfoData implements Serializable {
    /**
     * Tone id 信息
     */
    @SerializedName("audio_tone_id")
    public int audioToneId;
    /**
     * Tone info 信息
     */
    @SerializedName("tts_tone_infos")
    public List<TtsToneInfo> ttsToneInfos;
    /**
     * 推荐 Tone id 信息
     */
    @SerializedName("recommend_tone_id")
    public int recommendToneId;

    @SerializedName("tts_availability")
    public ItemTtsAvailability ttsAvailability;
    /**
     * item 数据当前版本
     */
    @SerializedName("item_version")
    public String itemVersion;

    /**
     * Kept as a raw String; nothing in this class parses it.
     */
    @SerializedName("video_model")
    public String videoModel;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
