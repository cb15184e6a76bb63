/*
 * Payload of a settings response: the WidgetSettings tree, a disable_polaris flag, and the wait
 * before the next request in milliseconds, held as an int.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SettingsData implements Serializable {

    public WidgetSettings settings;

    @SerializedName("disable_polaris")
    public boolean disablePolaris;

    @SerializedName("next_request_interval_ms")
    public int nextRequestIntervalMS;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
