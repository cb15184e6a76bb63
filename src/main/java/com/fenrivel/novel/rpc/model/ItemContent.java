/*
 * Content of one item: text under content and origin_content, comic data, item info, status,
 * publish time and an end image, each mapped by its Gson key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ItemContent implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public String content;
    @SerializedName("origin_content")
    public String originContent;
    /**
     * A content_type that Gson cannot match to an ItemContentType constant name (0, 1 or 2) leaves
     * this field null.
     */
    @SerializedName("content_type")
    public ItemContentType contentType;
    @SerializedName("comic_content")
    public ComicContent comicContent;
    @SerializedName("item_info")
    public ApiItemInfo itemInfo;
    @SerializedName("item_status")
    public ItemStatus itemStatus;
    /**
     * Primitive long, so an absent publish_time reads as 0 rather than null.
     */
    @SerializedName("publish_time")
    public long publishTime;
    @SerializedName("item_end_image")
    public ImageInfo itemEndImage;
}
