/*
 * Three strings for a category's back image, icon and large icon; icon has no @SerializedName, so
 * its JSON key is icon.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CategoryInfoExtra implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("back_image")
    public String backImage;

    public String icon;

    @SerializedName("large_icon")
    public String largeIcon;
}
