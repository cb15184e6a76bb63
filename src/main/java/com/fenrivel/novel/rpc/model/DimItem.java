package com.fenrivel.novel.rpc.model;

import app.rpc.serialize.fieldtype.FieldTypes;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DimItem implements Serializable {

    private static Class fieldTypeClassRef = FieldTypes.class;
    private static final long serialVersionUID = 0L;
    public String id;
    public String name;
    @b_2(value = "starling_key")
    public String starlingKey;
    public I18nNovelGenre genre;
    /**
     * The annotation string reads "categorys", not the field name, so renaming the field leaves
     * that string unchanged.
     */
    @b_2(value = "categorys")
    public List<CategoryItem> categoryItems;
    public String icon;
}
