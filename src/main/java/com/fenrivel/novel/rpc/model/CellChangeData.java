/*
 * Gson-mapped reply carrying one CellViewData together with a session id and paging fields for the
 * next request.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CellChangeData implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    public CellViewData cell;
    @SerializedName("session_id")
    public String sessionId;
    @SerializedName("has_more")
    public boolean hasMore;
    /**
     * A long here, while CellViewData keeps its own next_offset as an int.
     */
    @SerializedName("next_offset")
    public long nextOffset;
}
