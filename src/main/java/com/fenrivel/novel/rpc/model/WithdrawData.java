/*
 * Wraps the cashier_url value that WithdrawResponse returns as its data. If that key is missing
 * from the JSON, cashierUrl stays null, so readers must check it before use.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WithdrawData implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("cashier_url")
    public String cashierUrl;

}
