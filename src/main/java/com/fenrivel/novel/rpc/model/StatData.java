/*
 * Pairs a statistic kind, typed as NovelCellInfoElement, with its value.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class StatData implements Serializable {
    @SerializedName("stat_type")
    public NovelCellInfoElement statType;
  /**
   * Kept as a string whatever the kind, so numeric values need parsing by the reader.
   */
  @SerializedName("stat_value")
    public String statValue;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
