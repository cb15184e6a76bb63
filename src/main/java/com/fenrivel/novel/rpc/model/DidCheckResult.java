package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DidCheckResult implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    /**
     * Reads false when unassigned, so a missing result looks like a did that is not illegal.
     */
    @b_2("did_illegal")
    public boolean didIllegal;
}
