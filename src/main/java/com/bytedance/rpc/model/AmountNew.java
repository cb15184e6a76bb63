/*
 * Describes one amount for display: an int amount plus its type, image, preformatted string and
 * text, with Gson reading snake_case JSON keys into the camelCase fields.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AmountNew implements Serializable {

    public int amount;

    @SerializedName("amount_type")
    public String amountType;

    @SerializedName("amount_image")
    public String amountImage;

    @SerializedName("amount_str")
    public String amountStr;

    @SerializedName("amount_text")
    public String amountText;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
