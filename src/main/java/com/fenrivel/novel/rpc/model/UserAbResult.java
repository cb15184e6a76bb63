package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class UserAbResult implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    /**
     * Null when unset, which is a different state from an empty map.
     */
    @b_2("ab_result")
    public Map<String, String> abResult;
}
