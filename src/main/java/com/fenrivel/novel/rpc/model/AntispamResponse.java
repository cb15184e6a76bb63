package com.fenrivel.novel.rpc.model;

import b.app.rpc.field.FieldTypeHolder;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AntispamResponse implements Serializable {
    private static Class fieldTypeClassRef = FieldTypeHolder.class;
    private static final long serialVersionUID = 0;
    @b_2("Decision")
    public Decision decision;

    public AntispamResponse() {
    }
}
