/*
 * Gson-mapped payload listing recommendation cells, carried as the data field of
 * BookEndRecommendResponse.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

@com.bytedance.rpc.annotation.RpcKeep
public class BookEndRecommendData implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  /**
   * Null, not empty, when the key is absent.
   */
  public java.util.List<com.fenrivel.novel.rpc.model.CellViewData> cells;
}
