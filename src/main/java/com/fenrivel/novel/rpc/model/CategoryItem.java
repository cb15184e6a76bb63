/*
 * Gson-mapped record for one category entry, with its ids, images, text, genre, sub-category ids
 * and a list of top books; CellViewData and CategorySettingsConf each hold lists of these.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CategoryItem implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    public I18nNovelGenre genre;
    @SerializedName("category_group_id")
    public String categoryGroupId;
    public String id;
    public String name;
    @SerializedName("dim_type")
    public short dimType;
    @SerializedName("book_number")
    public int bookNumber;
    @SerializedName("back_image")
    public String backImage;
    @SerializedName("large_icon")
    public String largeIcon;
    public String icon;
    public String tag;
    /**
     * The JSON key is abstract, a Java keyword, so the field takes another name and the annotation
     * binds it to that key.
     */
    @SerializedName("abstract")
    public String mAbstract;
    @SerializedName("sub_category_ids")
    public List<String> subCategoryIds;
    @SerializedName("starling_key")
    public String starlingKey;
    @SerializedName("mid_pid")
    public String midPid;
    public List<ApiBookInfo> top;
}
