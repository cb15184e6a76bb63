package com.belnevio.read.rpc.model;

import app.common.rpc.serial.FieldTypeRef;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class WebOdinInfo implements Serializable {

    /**
     * Pinned to 0 so adding or removing fields keeps already serialized instances readable instead
     * of failing on a version mismatch.
     */
    private static final long serialVersionUID = 0;

    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b_2("user_id")
    public long userId;

    @b_2("web_id")
    public long webId;

    @b_2("app_id")
    public int appId;

    @b_2("register_time")
    public long registerTime;

    @b_2("user_is_auth")
    public int userIsAuth;

    @b_2("user_type")
    public int userType;
}
