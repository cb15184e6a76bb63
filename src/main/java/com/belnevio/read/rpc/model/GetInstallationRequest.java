/*
 * Request with a single long iid, whose JSON key is the field name itself and which is 0 if unset.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetInstallationRequest implements Serializable {

    public long iid;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
