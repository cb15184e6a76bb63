package com.fenrivel.novel.rpc.model;

import app.json.mapping.annotation.FieldAlias;
import app.rpc.serialize.field.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Keys are snake_case aliases. create_time_ns is named for nanoseconds, so it must not be given
 * milliseconds.
 */
@RpcKeep
public class NonIsolatedDeviceTransactionMetaData implements Serializable {

    /**
     * 非隔离设备ID
     */
    @FieldAlias("non_isolated_device_id")
    public long nonIsolatedDeviceId;

    /**
     * 交易创建时间
     */
    @FieldAlias("create_time_ns")
    public long createTimeNs;


    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldTypeRef.class;

}
