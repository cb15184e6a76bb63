package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BookshelfBookData implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    @b_2("shelf_infos")
    public List<BookshelfBook> bookShelfInfos;

    @b_2("channel_id")
    public long channelId;
}
