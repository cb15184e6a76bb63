/*
 * Request model naming a book and an item by numeric id, a TopicCommentSceneType and the common
 * parameters.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookTopicRequest implements Serializable {

  private static final long serialVersionUID = 0L;

  @SerializedName("book_id")
  public long bookId;

  /**
   * A long, like book_id; a missing item_id reads as 0.
   */
  @SerializedName("item_id")
  public long itemId;

  /**
   * Null if topic_scene_type is absent.
   */
  @SerializedName("topic_scene_type")
  public TopicCommentSceneType topicSceneType;

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
