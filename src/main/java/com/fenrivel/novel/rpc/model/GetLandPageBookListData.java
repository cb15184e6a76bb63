/*
 * Data holder for a list of LandPageBookInfo entries under the JSON key book_info_list.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetLandPageBookListData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Null when the key is missing, and an empty list when the array is empty.
     */
    @SerializedName("book_info_list")
    public List<LandPageBookInfo> bookInfoList;
}
