/*
 * Response model for adding bookmarks: a bookmark list under bookmark_data, an ApiErrorCode, a log
 * id, a message and a tt_stable string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AddBookmarkResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("bookmark_data")
    public List<ApiBookmarkData> bookmarkData;
    public ApiErrorCode code;
    @SerializedName("log_id")
    public String logID;
    public String message;
    @SerializedName("tt_stable")
    public String tTStable;
}
