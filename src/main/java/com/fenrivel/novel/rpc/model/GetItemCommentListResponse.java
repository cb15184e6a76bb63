/*
 * Response envelope for the comment list: an ApiErrorCode, a message and a log id, with the
 * ItemComment payload in data.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetItemCommentListResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public ApiErrorCode code;
    public ItemComment data;
    @SerializedName("log_id")
    public String logID;
    public String message;
    /**
     * The Java name tTStable maps to the JSON key tt_stable, while unannotated fields keep their
     * field names.
     */
    @SerializedName("tt_stable")
    public String tTStable;
}
