package com.fenrivel.novel.rpc.model;

import app.rpc.type.FieldType;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class RuralFeature implements Serializable {
    /**
     * rural is null when unset, which is not the same as RuralType.Unknown (0).
     */
    @b_2("Rural")
    public RuralType rural;

    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
}
