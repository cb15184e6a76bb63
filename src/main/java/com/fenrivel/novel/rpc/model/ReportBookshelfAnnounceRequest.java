package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportBookshelfAnnounceRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  @b_2("book_id")
  public String bookId; 

  /**
   * Only Show (1) and Click (2) exist. A null scene leaves the field unset.
   */
  public ReportBookshelfAnnounceScene scene; 

  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 
}
