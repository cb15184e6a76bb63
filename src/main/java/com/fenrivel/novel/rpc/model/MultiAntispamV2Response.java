package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MultiAntispamV2Response implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    /**
     * Same field and annotation string as MultiAntispamResponse; only the class differs.
     */
    @b_2("DecisionList")
    public List<Decision> decisionList;
}
