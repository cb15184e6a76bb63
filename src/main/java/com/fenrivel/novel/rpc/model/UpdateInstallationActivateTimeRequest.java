package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateInstallationActivateTimeRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    /**
     * Both fields are primitive longs, so leaving either unset sends 0 rather than an absent
     * value.
     */
    public long iid;
    @b_2("activate_time")
    public long activateTime;
}
