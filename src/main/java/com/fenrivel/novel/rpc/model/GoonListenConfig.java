package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/** 持续聆听配置 */
@RpcKeep
public class GoonListenConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    /**
     * This is a primitive boolean, so meetOffReq reads as false until it is set.
     */
    @b_2("meet_off_req")
    public boolean meetOffReq;
}
