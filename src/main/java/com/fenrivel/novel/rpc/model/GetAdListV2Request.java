/*
 * Second request form that adds a list of source strings under ab_source_list to the common
 * parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAdListV2Request implements Serializable {

    
    private static final long serialVersionUID = 0L;


    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;
    @SerializedName(value = "ab_source_list")
    public List<String> abSourceList;
}
