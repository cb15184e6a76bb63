/*
 * Empty request type. Gson serializes it as an empty object because it never writes static fields.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceKeysRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
