/*
 * Response holding the ProductApp entries found under product_apps. When the key is absent, Gson
 * leaves the list null rather than empty.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.ProductApp;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAllProductAppsResponse implements Serializable {

    @SerializedName("product_apps")
    public List<ProductApp> productApps;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
