/*
 * Gson-mapped reply holding a status code, a message, log_id and tt_stable strings, and a
 * SetUserProfileData payload under data.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetUserProfileResponse implements Serializable {

    public ApiErrorCode code;

    public String message;
  @SerializedName("log_id")
    public String logID;

    /**
     * Stays null when the reply has no data key or carries JSON null there.
     */
    public SetUserProfileData data;
  @SerializedName("tt_stable")
    public String tTStable;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
