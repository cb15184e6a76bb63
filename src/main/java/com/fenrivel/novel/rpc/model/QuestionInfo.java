/*
 * Describes one questionnaire question: its id, priority and message text, its status, type and
 * selection mode as enums, a lookup key string, whether free text input is allowed, and a cap on
 * how many options can be selected.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class QuestionInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("question_id")
  public long questionId;

  public QuestionStatus status;

  public QuestionType type;

  public long priority;

  @SerializedName("question_message")
  public String questionMessage;

  @SerializedName("select_type")
  public QuestionSelectType selectType;

  @SerializedName("enable_user_input")
  public boolean enableUserInput;

  @SerializedName("starling_key")
  public String starlingKey;

  /**
   * A short, so the cap fits within 32767.
   */
  @SerializedName("max_select_num")
  public short maxSelectNum;

}
