package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CategoryData implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    /**
     * books and categories start as null, not empty.
     */
    public List<ApiBookInfo> books;

    @b_2("filters")
    public List<CategoryFilterRule> categoryFilter;

    public List<CategoryItem> categories;

    @b_2("has_more")
    public boolean hasMore;
}
