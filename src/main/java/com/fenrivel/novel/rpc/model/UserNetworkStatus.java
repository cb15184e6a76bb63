package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UserNetworkStatus implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    @b_2("Timestamp")
    public long timestamp;
    /**
     * Both statuses default to 0, so unset fields compare equal and look like no change.
     */
    @b_2("CurrentStatus")
    public int currentStatus;
    @b_2("PreviousStatus")
    public int previousStatus;
}
