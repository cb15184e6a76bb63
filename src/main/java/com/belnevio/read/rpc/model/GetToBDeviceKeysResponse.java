/*
 * Response with a single key string under DidCryptoAesKey, the same key GetDeviceKeysResponse uses
 * beside its token key.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetToBDeviceKeysResponse implements Serializable {

    @SerializedName("DidCryptoAesKey")
    public String didCryptoAesKey;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
