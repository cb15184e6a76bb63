package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CancelAccountConf implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    /**
     * This defaults to false when never assigned.
     */
    @b_2("disable_cancel")
    public boolean disableCancel;

    /**
     * disableReason starts as null, not as an empty list.
     */
    @b_2("disable_reason")
    public List<String> disableReason;

    @b_2("disable_title")
    public String disableTitle;
}
