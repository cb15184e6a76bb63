/*
 * Gson-mapped entry that pairs one book cell with an operation type, a title and a reason string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class BookData implements java.io.Serializable {

  private static final long serialVersionUID = 0L;

  private static java.lang.Class fieldTypeClassRef = ParamType.class;

  @SerializedName("opeation_type")
  public com.fenrivel.novel.rpc.model.OpeationType opeationType;

  public String title;

  /**
   * Reuses the CellViewData type that BookEndRecommendData lists in its cells.
   */
  public com.fenrivel.novel.rpc.model.CellViewData book;

  public String reason;
}
