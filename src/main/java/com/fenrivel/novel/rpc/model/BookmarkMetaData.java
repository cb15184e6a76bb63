/*
 * Holds where a bookmark sits inside an item: two position objects side by side, the marked
 * content text, the item version, and the line and item ids.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class BookmarkMetaData implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("position_info_v1")
    public com.fenrivel.novel.rpc.model.PositionInfoV1 positionInfoV1;

    @SerializedName("position_info_v2")
    public PositionV2 positionInfoV2;

    public String content;

    @SerializedName("item_version")
    public String itemVersion;

    @SerializedName("line_id")
    public long lineID;

    @SerializedName("item_id")
    public long itemID;
}
