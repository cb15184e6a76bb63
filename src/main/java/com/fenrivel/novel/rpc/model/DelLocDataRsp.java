package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class DelLocDataRsp implements java.io.Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    /**
     * Reads false when unassigned, the same as an explicit false.
     */
    @b_2("Deleted")
    public boolean deleted;
}
