package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceRequest implements Serializable {

    /**
     * Both ids are primitives, so an unset did or appId is sent as 0.
     */
    public long did;
    @FieldAlias("app_id")
    public int appId;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
