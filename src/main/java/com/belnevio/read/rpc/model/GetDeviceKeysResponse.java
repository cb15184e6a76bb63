package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceKeysResponse implements Serializable {

    /**
     * Both keys use PascalCase aliases, and both strings stay null when the reply omits them.
     */
    @FieldAlias("DeviceTokenAesKey")
    public String deviceTokenAesKey;
    @FieldAlias("DidCryptoAesKey")
    public String didCryptoAesKey;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
