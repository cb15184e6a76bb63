package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Response body. All fields are references, so any key left unset reads as null.
 */
@RpcKeep
public class SetUserProfileResponse implements Serializable {

    public ApiErrorCode code;

    public String message;
  @FieldAlias("log_id")
    public String logID;

    public SetUserProfileData data;
  @FieldAlias("tt_stable")
    public String tTStable;

    /**
     * Fixed at 0L; changing it makes Java serialization reject instances written with the old
     * value.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
