package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetNonIsolatedDeviceResponse implements Serializable {

    /**
     * Null when the reply has no non_isolated_device key, so check before use.
     */
    @FieldAlias("non_isolated_device")
    public Device nonIsolatedDevice;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
