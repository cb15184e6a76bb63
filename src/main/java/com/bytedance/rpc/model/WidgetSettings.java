package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Each nested section may be null independently; check each before reading its flags.
 */
@RpcKeep
public class WidgetSettings implements Serializable {

    @b_2("float_view")
    public FloatView floatView;

    @b_2("reader_bar")
    public ReaderBar readerBar;

    @b_2("me_tab")
    public MeTab meTab;


    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
