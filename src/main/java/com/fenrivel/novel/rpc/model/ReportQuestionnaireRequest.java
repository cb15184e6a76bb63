package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportQuestionnaireRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  @b_2("question_id")
  public String questionId; 

  @b_2("book_id")
  public String bookId; 

  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 

  /**
   * Declared short and holds 0 unless set, so leaving it unassigned and setting it to 0 look the
   * same.
   */
  @b_2("delete_answered_record")
  public short deleteAnsweredRecord; 
}
