package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetToBDeviceKeysResponse implements Serializable {

    /**
     * Uses the DidCryptoAesKey alias that GetDeviceKeysResponse also uses, and is null when
     * absent.
     */
    @FieldAlias("DidCryptoAesKey")
    public String didCryptoAesKey;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
