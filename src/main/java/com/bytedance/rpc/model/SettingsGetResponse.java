package com.bytedance.rpc.model;

import app.core.rpc.types.TypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SettingsGetResponse implements Serializable {

    @b_2("err_no")
    public int errNo;

    @b_2("err_tips")
    public String errTips;

    @b_2("status_code")
    public int statusCode;

    /**
     * May be null; guard before reading data.settings, which can itself be null.
     */
    public SettingsData data;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = TypeHolder.class;
}
