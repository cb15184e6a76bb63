package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MeTab implements Serializable {

    /**
     * Defaults to false when never assigned, so a missing flag reads as disabled.
     */
    @b_2("is_enable")
    public boolean isEnable;

    @b_2("action_url")
    public String actionUrl;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
