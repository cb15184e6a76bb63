/*
 * Returns one SuggestData object, unlike the list in the front page response, together with an
 * ApiErrorCode, a message, and the log_id and tt_stable strings.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SearchSuggestResponse  implements Serializable {
    public SuggestData data;
    public ApiErrorCode code;
    public String message;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
