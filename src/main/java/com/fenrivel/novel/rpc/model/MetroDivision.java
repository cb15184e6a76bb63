package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/** 行政区划信息 */
@RpcKeep
public class MetroDivision implements Serializable {
    /**
     * Serial number fixed at 0; changing it breaks reading instances serialized before.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("Code")
    public String code;
    @b_2("Name")
    public String name;
    /**
     * Primitive long, so 0 means either unset or a real zero.
     */
    @b_2("GeoNameID")
    public long geoNameID;
    @b_2("ASCIName")
    public String aSCIName;
}
