package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetBookTopicRequest implements Serializable {

  /**
   * Fixed UID, kept stable for Java serialization.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Book and item ids are long here, while GetAudioTimePointRequest holds item_id as a String.
   */
  @b_2("book_id")
  public long bookId;

  @b_2("item_id")
  public long itemId;

  /**
   * Null when unset.
   */
  @b_2("topic_scene_type")
  public TopicCommentSceneType topicSceneType;

  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam;

  /**
   * Only reference to the ParamLocation import here.
   */
  private static Class fieldTypeClassRef = ParamLocation.class;

}
