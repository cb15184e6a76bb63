/*
 * Settings for the reader bar, held by WidgetSettings: two flags read from open_gold_box and
 * new_style, which stay false when the JSON omits them.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReaderBar implements Serializable {

    @SerializedName("open_gold_box")
    public boolean openGoldBox;

    @SerializedName("new_style")
    public boolean newStyle;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
