package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetToBDeviceKeysResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * The only field; there is no code or message to check on failure.
     */
    @b_2("DidCryptoAesKey")
    public String didCryptoAesKey;
}
