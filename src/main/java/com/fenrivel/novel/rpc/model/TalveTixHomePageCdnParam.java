package com.fenrivel.novel.rpc.model;

import lib.net.rpc.annotation.UgStateProvider;
import lib.net.rpc.annotation.ParamBinding;
import lib.net.rpc.param.ParamLocation;
import lib.json.serial.annotation.FieldAlias;

@com.bytedance.rpc.annotation.RpcKeep
@UgStateProvider
public class TalveTixHomePageCdnParam implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamLocation.class;

  /**
   * Both fields are bound to the query location, so their aliases become query parameter names.
   * enableCdn is a primitive and defaults to false.
   */
  @FieldAlias("age_range")
  @ParamBinding(ParamLocation.QUERY)
  public com.fenrivel.novel.rpc.model.AgeRange ageRange;

  @FieldAlias("enable_cdn")
  @ParamBinding(ParamLocation.QUERY)
  public boolean enableCdn;
}
