/*
 * Settings for a floating view, held by WidgetSettings: an action URL, an int activity id and a
 * new-style flag, read from snake_case JSON keys.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class FloatView implements Serializable {

    @SerializedName("action_url")
    public String actionUrl;

    @SerializedName("activity_id")
    public int activityID;

    @SerializedName("new_style")
    public boolean newStyle;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
