/*
 * Has the same shape as the app-id variant but is keyed by product_id. The int and the long both
 * default to 0 when unset.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetInstallationByProductIdRequest implements Serializable {

    @SerializedName("product_id")
    public int productId;
    public long did;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
