package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UploadParams implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    /**
     * uploadInterval defaults to 0 and uploadSource to null when unassigned.
     */
    @b_2("UploadInterval")
    public long uploadInterval;
    @b_2("UploadSource")
    public String uploadSource;
}
