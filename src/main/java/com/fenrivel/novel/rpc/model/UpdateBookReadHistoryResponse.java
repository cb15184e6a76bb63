/*
 * Response wrapper: an ApiErrorCode, a message, the UpdateBookReadHistoryData payload and two log
 * strings.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class UpdateBookReadHistoryResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    public String message;
    /**
     * Null when the data key is absent; check it before reading updateFailDatas.
     */
    public UpdateBookReadHistoryData data;
    @SerializedName(value = "log_id")
    public String logID;
    @SerializedName(value = "tt_stable")
    public String tTStable;
}
