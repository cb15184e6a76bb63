/*
 * Response holding one string under the capitalized JSON key DidCryptoAesKey, with no code or
 * message fields.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetToBDeviceKeysResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    /**
     * Gson key matching is case-sensitive, so this spelling must match the JSON exactly.
     */
    @SerializedName("DidCryptoAesKey")
    public String didCryptoAesKey;
}
