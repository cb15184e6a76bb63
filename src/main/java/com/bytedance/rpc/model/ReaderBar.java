package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class ReaderBar implements Serializable {

    /**
     * Both flags default to false when never assigned, so absent reads as false.
     */
    @b_2("open_gold_box")
    public boolean openGoldBox;

    @b_2("new_style")
    public boolean newStyle;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
