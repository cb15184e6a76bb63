package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldTypeRef;
import app.serialize.annotation.FieldAlias;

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
  @FieldAlias("item_id")
  public String itemId;
  /**
   * 场景值
   */
  public AudioPlayInfoScene scene;
  /**
   * Tone Id
   */
  @FieldAlias("tone_id")
  public int toneId;
    /**
     * The alias keeps the capitalised NovelCommonParam spelling, unlike the snake_case keys above.
     * Match it exactly.
     */
    @FieldAlias("NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldTypeRef.class;
}
