/*
 * Response model holding one list of ProductApp entries, which Gson reads from the product_apps
 * key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAllProductAppsResponse implements Serializable {

  private static final long serialVersionUID = 0L;

  /**
   * Null rather than an empty list when the JSON omits product_apps.
   */
  @SerializedName("product_apps")
  public List<ProductApp> productApps;

  /**
   * Only reference to the ParamType import here.
   */
  private static Class fieldTypeClassRef = ParamType.class;

}
