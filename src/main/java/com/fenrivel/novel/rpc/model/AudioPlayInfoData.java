package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldTypeRef;
import app.serialize.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Carried in AudioPlayInfoResponse.data. The V2 call uses AudioPlayInfoV2 instead.
 */
@RpcKeep
public class AudioPlayInfoData implements Serializable {
    /**
     * Tone id 信息
     */
    @FieldAlias("audio_tone_id")
    public int audioToneId;
    /**
     * Tone info 信息
     */
    @FieldAlias("tts_tone_infos")
    public List<TtsToneInfo> ttsToneInfos;
    /**
     * 推荐 Tone id 信息
     */
    @FieldAlias("recommend_tone_id")
    public int recommendToneId;

    /**
     * Object field with no initializer, so it is null until set. Check it before reading
     * availability.
     */
    @FieldAlias("tts_availability")
    public ItemTtsAvailability ttsAvailability;
    /**
     * item 数据当前版本
     */
    @FieldAlias("item_version")
    public String itemVersion;

    @FieldAlias("video_model")
    public String videoModel;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldTypeRef.class;
}
