/*
 * Response with two key strings under the PascalCase JSON keys DeviceTokenAesKey and
 * DidCryptoAesKey. Either field is null if the server omits it.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceKeysResponse implements Serializable {

    @SerializedName("DeviceTokenAesKey")
    public String deviceTokenAesKey;
    @SerializedName("DidCryptoAesKey")
    public String didCryptoAesKey;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
