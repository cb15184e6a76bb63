package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MultiAntispamV2Request implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("Event")
    public String event;
    /**
     * Carries one Query list where MultiAntispamRequest has separate lists for users, times and
     * params.
     */
    @b_2("QueryList")
    public List<Query> queryList;
    @b_2("Caller")
    public String caller;
}
