package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UserActiveStatus implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    /**
     * An enum reference, so it is null rather than any constant when unset.
     */
    @b_2("active_status")
    public ActiveStatus activeStatus;
}
