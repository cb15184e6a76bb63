/*
 * Response with the bookmark data for an item, plus the status fields code, message, log_id and
 * tt_stable, all filled by Gson from their JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ItemBookmarkResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("bookmark_data")
    public List<ApiBookmarkData> bookmarkData;
    /**
     * code and message have no SerializedName, so Gson reads them from keys named exactly code and
     * message.
     */
    public ApiErrorCode code;
    @SerializedName("log_id")
    public String logID;
    public String message;
    @SerializedName("tt_stable")
    public String tTStable;
}
