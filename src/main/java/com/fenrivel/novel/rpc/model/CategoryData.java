/*
 * One page of category results: books, filter rules read from the key filters, category items and
 * a hasMore flag that reads false when absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CategoryData implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    public List<ApiBookInfo> books;

    @SerializedName("filters")
    public List<CategoryFilterRule> categoryFilter;

    public List<CategoryItem> categories;

    @SerializedName("has_more")
    public boolean hasMore;
}
