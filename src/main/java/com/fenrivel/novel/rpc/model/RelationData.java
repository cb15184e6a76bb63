/*
 * One page of related users, bundling the list with the has_more and next_offset fields and a
 * total count. These values are carried as received, and nothing here computes them.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RelationData implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class; 

  @SerializedName("has_more")
  public boolean hasMore; 

  @SerializedName("next_offset")
  public int nextOffset; 

  /**
   * The field name differs from the JSON key relation_user_list. Renaming the field is harmless,
   * but changing the annotation is not.
   */
  @SerializedName("relation_user_list")
  public List<RelationUser> relativeUserList; 

  /**
   * Has no annotation, so its JSON key is the field name total.
   */
  public int total; 
}
