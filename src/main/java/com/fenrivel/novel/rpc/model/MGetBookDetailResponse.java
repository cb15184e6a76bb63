/*
 * Batch book detail response: status code and message, one MGetBookDetailData per entry in data,
 * log id, tt_stable and extra data.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MGetBookDetailResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    public String message;
    /**
     * A missing data key leaves this null, not an empty list.
     */
    public List<MGetBookDetailData> data;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;
    public MGetBookDetailExtraData extra;
}
