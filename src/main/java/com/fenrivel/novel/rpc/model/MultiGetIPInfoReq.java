package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/** req */
@RpcKeep
public class MultiGetIPInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("ISOLanguage")
    public String iSOLanguage;
    /**
     * Primitive long, so 0 cannot be told apart from unset.
     */
    @b_2("LocateType")
    public long locateType;
    @b_2("IPList")
    public List<String> iPList;
}
