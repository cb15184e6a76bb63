/*
 * Returns a list of CellViewData with an ApiErrorCode and a message. data, code and message use
 * their field names as keys, while logID and tTStable read log_id and tt_stable.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchFrontPageResponse  implements Serializable {
    public List<CellViewData> data;
    public ApiErrorCode code;
    public String message;
    @SerializedName("log_id")
    public String logID;
    @SerializedName("tt_stable")
    public String tTStable;
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
