package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class BookmarkMetaData implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    /**
     * Two position formats sit side by side, and either reference may be null.
     */
    @b_2("position_info_v1")
    public com.fenrivel.novel.rpc.model.PositionInfoV1 positionInfoV1;

    @b_2("position_info_v2")
    public com.fenrivel.novel.rpc.model.PositionInfoV2 positionInfoV2;

    public String content;

    @b_2("item_version")
    public String itemVersion;

    /**
     * lineID and itemID read 0 when unset.
     */
    @b_2("line_id")
    public long lineID;

    @b_2("item_id")
    public long itemID;
}
