/*
 * Reply to a bookmark deletion: log_id and tt_stable strings, an error code with message, and a
 * deleted count.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DelBookmarkResponse implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;
    /**
     * Gson leaves this int at 0 when del_count is absent, so zero deletions and a missing count
     * look alike.
     */
    @SerializedName("del_count")
    public int delCount;
    public ApiErrorCode code;
    public String message;
}
