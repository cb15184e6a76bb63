package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public String clientudid;
    /**
     * did stays 0 when not assigned.
     */
    public long did;
    public String carrier;
    public String rom;
    public String idfa;
    @b_2("is_jailbroken")
    public boolean isJailbroken;
    @b_2("os_version")
    public String osVersion;
    @b_2("os_api")
    public int osApi;
}
