package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MultiGetUserFeatureReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("IdInfoList")
    public List<IdInfo> idInfoList;
    /**
     * Primitive long defaulting to 0, while keyType, an enum reference, stays null until set.
     */
    @b_2("UserFeature")
    public long userFeature;
    @b_2("AppID")
    public String appID;
    @b_2("KeyType")
    public KeyType keyType;
    @b_2("ISOLanguage")
    public String iSOLanguage;
}
