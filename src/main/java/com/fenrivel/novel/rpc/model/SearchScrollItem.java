package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchScrollItem  implements Serializable {
    @b_2("scroll_order")
    public NovelContentSelectType scrollOrder;
    /**
     * scrollInterval is a raw long with no unit or lower bound checked here, so zero or negative
     * values pass through.
     */
    @b_2("scroll_interval")
    public long scrollInterval;
    @b_2("search_infos")
    public List<SearchInfo> searchInfos;
    @b_2("scroll_words")
    public List<String> scrollWords;

    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
}
