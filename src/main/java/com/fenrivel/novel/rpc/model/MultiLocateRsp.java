package com.fenrivel.novel.rpc.model;

import app.json.mapping.annotation.FieldAlias;
import app.rpc.serialize.field.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

/**
 * Holds one LocateRsp per string key under the LocationKV alias. The map is null until it is
 * assigned.
 */
@RpcKeep
public class MultiLocateRsp implements Serializable {

    @FieldAlias("LocationKV")
    public Map<String, LocateRsp> locationKV;

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldTypeRef.class;

}
