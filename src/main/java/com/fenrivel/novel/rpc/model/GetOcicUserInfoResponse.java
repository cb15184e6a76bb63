/*
 * Gson-mapped response with a business user ID, a contact type, a string-to-string extras map and
 * the code, message, log ID and tt_stable fields.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class GetOcicUserInfoResponse implements Serializable {
    /**
     * Java serialization compares this ID, so changing it stops older serialized instances from
     * being read back.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public String businessUserId;
    @SerializedName("log_id")
    public String logID;
    public ApiErrorCode code;
    public String message;
    public String contactType;
    /**
     * Both keys and values are strings; if the key is absent from the JSON, this stays null.
     */
    public Map<String, String> extra;
    @SerializedName("tt_stable")
    public String tTStable;

}
