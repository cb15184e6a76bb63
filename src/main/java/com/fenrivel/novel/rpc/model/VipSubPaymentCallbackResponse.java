/*
 * Carries the single Response string of a payment callback reply; the capital-R key must match
 * exactly, because Gson matches keys case-sensitively.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class VipSubPaymentCallbackResponse implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("Response")
    public String response;
}
