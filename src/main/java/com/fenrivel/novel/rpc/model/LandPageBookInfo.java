/*
 * Book summary fields read by Gson; several Java names differ from the wire keys, so book_id lands
 * in id and book_name in name.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class LandPageBookInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("book_id")
    public String id;
    @SerializedName("book_name")
    public String name;
    @SerializedName("thumb_url")
    public String thumbUrl;
    public String language;
    /**
     * Named mAbstract because abstract is a Java keyword; SerializedName keeps the wire key as
     * abstract.
     */
    @SerializedName("abstract")
    public String mAbstract;
    @SerializedName("category_info")
    public String categoryInfo;
    public String genre;
    public String author;
}
