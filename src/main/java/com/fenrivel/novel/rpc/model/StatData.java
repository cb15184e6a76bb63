package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class StatData implements Serializable {
    @FieldAlias("stat_type")
    public NovelCellInfoElement statType;
  @FieldAlias("stat_value")
    public String statValue;

    /**
     * Kept at 0L; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
