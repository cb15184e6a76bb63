package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class StatusInfo implements Serializable {
    /**
     * Both flags are primitives, so unset values read as false rather than null.
     */
    @FieldAlias("EnablePermission")
    public boolean enablePermission;
  @FieldAlias("EnableLocationMode")
    public boolean enableLocationMode;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
