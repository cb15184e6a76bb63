package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SettingsData implements Serializable {

    public WidgetSettings settings;

    @b_2("disable_polaris")
    public boolean disablePolaris;

    /**
     * Milliseconds per the name; an int caps it at 2,147,483,647 ms, about 24.8 days.
     */
    @b_2("next_request_interval_ms")
    public int nextRequestIntervalMS;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
