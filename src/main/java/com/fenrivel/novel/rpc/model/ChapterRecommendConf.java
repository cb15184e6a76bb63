/*
 * Gson-mapped configuration listing recommended item ids together with integer limits and an
 * interval; the class only carries these values and applies none of them.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ChapterRecommendConf implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
    /**
     * Null when the key is absent, so readers check it before iterating.
     */
    @SerializedName("recommend_item_list")
    public List<String> recommendItemList;
    @SerializedName("begin_insert_limit")
    public int beginInsertLimit;
    @SerializedName("end_insert_limit")
    public int endInsertLimit;
    @SerializedName("book_freq_limit")
    public int bookFreqLimit;
    @SerializedName("user_freq_limit")
    public int userFreqLimit;
    @SerializedName("next_show_interval")
    public int nextShowInterval;
}
