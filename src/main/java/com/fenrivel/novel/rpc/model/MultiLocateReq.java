package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/** req */
@RpcKeep
public class MultiLocateReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("ISOLanguage")
    public String iSOLanguage;
    @b_2("AppID")
    public String appID;
    @b_2("DeviceInfoList")
    public List<DeviceInfo> deviceInfoList;
    @b_2("KeyType")
    public KeyType keyType;
    /**
     * Primitive long, 0 when unset, while keyType and the other references stay null until set.
     */
    @b_2("LocateType")
    public long locateType;
}
