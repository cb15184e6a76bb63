/*
 * Groups the per-widget settings inside SettingsData: float view, reader bar and me tab, each a
 * nested object that is null when its key is missing.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WidgetSettings implements Serializable {

    @SerializedName("float_view")
    public FloatView floatView;

    @SerializedName("reader_bar")
    public ReaderBar readerBar;

    @SerializedName("me_tab")
    public MeTab meTab;


    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
