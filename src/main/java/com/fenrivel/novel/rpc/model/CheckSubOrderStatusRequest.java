/*
 * Gson-mapped request that asks for one order's status by order_id, sent together with the shared
 * common parameters under the NovelCommonParam key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CheckSubOrderStatusRequest implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName(value="order_id")
    public String orderID;

    @SerializedName(value="NovelCommonParam")
    public I18nNovelCommonParam novelCommonParam;

}
