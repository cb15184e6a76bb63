/*
 * Bundles a book's id, name and thumbnail with an item name and one NovelCommentFe comment.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WeeklyCommentData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("book_id")
    public String bookID;
    @SerializedName("book_name")
    public String bookName;
    @SerializedName("book_thumb")
    public String bookThumb;
    /**
     * Has no SerializedName, so under default naming the JSON key is "comment"; the field is null
     * when the key is absent.
     */
    public NovelCommentFe comment;
    @SerializedName("item_name")
    public String itemName;
}
