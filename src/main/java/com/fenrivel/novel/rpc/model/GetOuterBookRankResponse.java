/*
 * Response with a status code and message, a log ID and OuterBookRankData, under status_code and
 * status_message keys rather than the code and message keys used by the other responses.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetOuterBookRankResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("status_code")
    public ApiErrorCode statusCode;

    @SerializedName("status_message")
    public String statusMessage;

    @SerializedName("log_id")
    public String logID;
    /**
     * Unannotated, so this is read from the JSON key data and is null when that key is absent.
     */
    public OuterBookRankData data;

}
