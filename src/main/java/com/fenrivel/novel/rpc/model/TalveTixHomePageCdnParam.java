/*
 * Gson-mapped parameters for a home page request, an age range and a CDN switch, both tagged
 * ParamType.QUERY.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.UgStateProvider;
import app.rpc.annotation.Param;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
@UgStateProvider
public class TalveTixHomePageCdnParam implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("age_range")
  @Param(ParamType.QUERY)
  public com.fenrivel.novel.rpc.model.AgeRange ageRange;

  /**
   * An unset enableCdn is false, and an unset ageRange is null.
   */
  @SerializedName("enable_cdn")
  @Param(ParamType.QUERY)
  public boolean enableCdn;
}
