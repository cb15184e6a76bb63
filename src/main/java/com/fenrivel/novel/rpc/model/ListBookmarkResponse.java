/*
 * Page of bookmark data with has_more and next_offset, plus code, message, log_id and tt_stable in
 * the same shape as ItemBookmarkResponse.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ListBookmarkResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("bookmark_data")
    public List<ApiBookmarkData> bookmarkData;
    /**
     * Both are primitives, so an absent has_more reads as false and an absent next_offset as 0.
     */
    @SerializedName("has_more")
    public boolean hasMore;
    public ApiErrorCode code;
    @SerializedName("next_offset")
    public long nextOffset;
    public String message;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;
}
