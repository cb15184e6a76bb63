package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MockDecisionConf implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    /**
     * The field is uRL while its annotation string is url. withOriginal is false when unset.
     */
    @b_2("url")
    public String uRL;
    @b_2("with_original")
    public boolean withOriginal;
}
