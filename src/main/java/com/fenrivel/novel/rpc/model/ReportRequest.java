/*
 * A generic report request that names its target by a string object id and a UgcActionObjectType.
 * It adds reason and content text and the common novel parameters.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReportRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  @SerializedName("object_id")
  public String objectId; 

  @SerializedName("object_type")
  public UgcActionObjectType objectType; 

  /**
   * reason and content have no annotation, so their JSON keys equal the field names.
   */
  public String reason; 

  public String content; 

  @SerializedName("NovelCommonParam")
  public I18nNovelCommonParam novelCommonParam; 
}
