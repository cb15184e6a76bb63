package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetIpInfoResponse implements Serializable {

    /**
     * Null unless the reply carries IpInfo, so check before reading any of its fields.
     */
    @FieldAlias("IpInfo")
    public IpInfo ipInfo;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
