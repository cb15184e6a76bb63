package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MGetResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    public List<Installation> installs;
    /**
     * Boxed Long elements; a null entry throws NullPointerException when unboxed to long.
     */
    @b_2("fail_ids")
    public List<Long> failIds;
    public List<Device> devices;
}
