/*
 * Data holder for a list of ReadHistoryInfo entries under the JSON key read_history.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetHistoryData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Null, not empty, when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("read_history")
    public List<ReadHistoryInfo> readHistory;
}
