/*
 * Request with one long iid, sent under the field name and as 0 if unset.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSpecificChannelRequest implements Serializable {

    public long iid;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
