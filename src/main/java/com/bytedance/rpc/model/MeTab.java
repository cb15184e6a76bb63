/*
 * Settings for the me tab, held by WidgetSettings: whether it is enabled and its action URL,
 * mapped from the is_enable and action_url keys.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MeTab implements Serializable {

    @SerializedName("is_enable")
    public boolean isEnable;

    @SerializedName("action_url")
    public String actionUrl;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
