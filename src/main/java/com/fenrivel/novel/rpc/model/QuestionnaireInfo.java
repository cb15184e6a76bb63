/*
 * Groups an id with the list of QuestionInfo entries for one questionnaire; the list is null when
 * question_info_list is absent and may be empty when present.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QuestionnaireInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  @SerializedName("questionnaire_id")
  public long questionnaireId;

  @SerializedName("question_info_list")
  public List<QuestionInfo> questionInfoList;
}
