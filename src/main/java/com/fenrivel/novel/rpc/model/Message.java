package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.nio.ByteBuffer;

@RpcKeep
public class Message implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("Value")
    public ByteBuffer value;
    @b_2("Headers")
    public Header headers;
    @b_2("Key")
    public ByteBuffer key;
}
