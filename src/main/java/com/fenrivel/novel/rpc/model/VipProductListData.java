/*
 * Wraps the product_infos list of ProductInfo entries; the list is null when the key is absent, so
 * check it before iterating.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class VipProductListData implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("product_infos")
    public List<ProductInfo> productInfos;
}
