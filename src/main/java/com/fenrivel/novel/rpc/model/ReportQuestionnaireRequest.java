/*
 * Reports an answered questionnaire for a book, identified by string question and book ids,
 * alongside the common novel parameters.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportQuestionnaireRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  @SerializedName("question_id")
  public String questionId; 

  @SerializedName("book_id")
  public String bookId; 

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 

  /**
   * Declared as short rather than boolean, so Gson writes it as a JSON number. If left unset it is
   * sent as 0.
   */
  @SerializedName("delete_answered_record")
  public short deleteAnsweredRecord; 
}
