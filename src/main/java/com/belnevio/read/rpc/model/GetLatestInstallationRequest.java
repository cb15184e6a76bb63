/*
 * Request with one long did. The JSON key matches the field name, and the value defaults to 0.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetLatestInstallationRequest implements Serializable {

    public long did;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
