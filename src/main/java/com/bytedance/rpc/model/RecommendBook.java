/*
 * Describes one recommended book: its name, a picture URL and a book id; the id is a long, so
 * values past the int range still fit.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class RecommendBook implements Serializable {

    public String name;

    @SerializedName("pic_url")
    public String picUrl;

    @SerializedName("book_id")
    public long bookID;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
