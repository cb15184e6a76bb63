package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateNonIsolatedDeviceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public Device device;
    /**
     * isUpdated reads false both when false was received and when it was never set.
     */
    @b_2("is_updated")
    public boolean isUpdated;
}
