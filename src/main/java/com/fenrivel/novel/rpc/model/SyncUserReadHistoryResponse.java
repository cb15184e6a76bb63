package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SyncUserReadHistoryResponse implements Serializable {

    public ApiErrorCode code;

    public String message;
  @FieldAlias("log_id")
    public String logID;
  @FieldAlias("tt_stable")
    public String tTStable;

    /**
     * A reference, null when unset; check it before reading GetHistoryData fields.
     */
    public GetHistoryData data;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
