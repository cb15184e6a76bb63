package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SyncBookshelfResponse implements Serializable {

    /**
     * code is an enum reference, null when unset; a switch on it then throws NullPointerException.
     */
    public ApiErrorCode code;

    public String message;
  @FieldAlias("log_id")
    public String logID;
  @FieldAlias("tt_stable")
    public String tTStable;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
