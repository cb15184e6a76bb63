/*
 * Response returning an Installation and a created flag. Both use their field names as JSON keys,
 * and a missing created reads as false.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.Installation;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetOrCreateInstallationResponse implements Serializable {

    public Installation installation;
    public boolean created;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
