/*
 * Request parameters for an audio play info lookup: the item id as a String, an
 * AudioPlayInfoScene, a tone id and a common-parameter object.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * AudioPlayInfo
 */
@RpcKeep
public class AudioPlayInfoRequest implements Serializable {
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
     * Mapped to the capitalized key NovelCommonParam rather than snake_case. The scene field above
     * has no annotation, so it uses its own field name as its key.
     */
    @SerializedName("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
