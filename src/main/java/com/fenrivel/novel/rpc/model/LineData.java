/*
 * One text line with its id, its span as a LinePosition, and its bookmark line type.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class LineData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public String content;
    /**
     * lineID is a primitive long, so an absent line_id deserializes as 0.
     */
    @SerializedName("line_id")
    public long lineID;
    @SerializedName("line_pos")
    public LinePosition linePos;
    @SerializedName("bookmark_line_type")
    public BookmarkLineType bookmarkLineType;
}
