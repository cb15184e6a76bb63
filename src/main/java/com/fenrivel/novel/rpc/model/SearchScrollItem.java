/*
 * Holds one scrolling set of search words: an order as NovelContentSelectType, an interval as a
 * long, a list of SearchInfo and a list of word strings, each under its snake_case key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchScrollItem  implements Serializable {
    @SerializedName("scroll_order")
    public NovelContentSelectType scrollOrder;
    @SerializedName("scroll_interval")
    public long scrollInterval;
    @SerializedName("search_infos")
    public List<SearchInfo> searchInfos;
    @SerializedName("scroll_words")
    public List<String> scrollWords;

    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;
}
