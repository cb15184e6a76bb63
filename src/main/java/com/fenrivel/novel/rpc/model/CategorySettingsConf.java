/*
 * Gson-mapped settings for a category list: a flag, a numeric item count limit and the
 * CategoryItem entries it applies to.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CategorySettingsConf implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    @SerializedName("is_collect_category")
    public boolean isCollectCategory;
    /**
     * Declared long; nothing here enforces it against categoryItems, so the reader must apply it.
     */
    @SerializedName("item_cnt_limit")
    public long itemCntLimit;
    @SerializedName("category_items")
    public List<CategoryItem> categoryItems;
}
