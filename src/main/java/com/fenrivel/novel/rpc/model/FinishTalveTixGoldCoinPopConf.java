/*
 * Gson-bound popup settings: a need_pop flag, a minimum minute count and a list of book id
 * strings; absent keys leave false, 0 and null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 *  完读弹窗金币配置
 */
@RpcKeep
public class FinishTalveTixGoldCoinPopConf implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    
    @SerializedName("need_pop")
    public boolean needPop;
    
    @SerializedName("min_read_item_minute")
    public int minReadItemMinute;
    
    @SerializedName("book_id_list")
    public List<String> bookIdList;
}
