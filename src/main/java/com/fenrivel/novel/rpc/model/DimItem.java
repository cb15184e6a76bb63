/*
 * Serializable record for one dimension entry: an id, a name, a genre and a category list. Gson
 * renames the JSON keys starling_key and categorys through SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DimItem implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    public String id;
    public String name;
    @SerializedName(value = "starling_key")
    public String starlingKey;
    public I18nNovelGenre genre;
    @SerializedName(value = "categorys")
    public List<CategoryItem> categoryItems;
    public String icon;
}
