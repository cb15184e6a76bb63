package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateSpecificChannelRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    /**
     * iid stays 0 and specificChannel stays null when not assigned.
     */
    public long iid;
    @b_2("specific_channel")
    public String specificChannel;
}
