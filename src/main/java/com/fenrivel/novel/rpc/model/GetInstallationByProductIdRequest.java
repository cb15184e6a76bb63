/*
 * Request identifying an installation by device ID did and an int product ID under the key
 * product_id.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetInstallationByProductIdRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Both fields are primitives, so unset values go out as 0.
     */
    public long did;
    @SerializedName("product_id")
    public int productId;
}
