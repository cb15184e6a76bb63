package com.fenrivel.novel.rpc.model;

import lib.core.rpc.type.RpcParamType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = RpcParamType.class; 

  @b_2("object_id")
  public String objectId; 

  /**
   * objectId is a plain string whatever the objectType, so numeric IDs must be turned into text
   * first.
   */
  @b_2("object_type")
  public UgcActionObjectType objectType; 

  public String reason; 

  public String content; 

  @b_2("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 
}
