package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetGpsInfoResponse implements Serializable {

    /**
     * Null unless the reply carries GpsInfo, so read it only after a null check.
     */
    @FieldAlias("GpsInfo")
    public DeviceGpsInfo gpsInfo;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
