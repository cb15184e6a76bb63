/*
 * Bundles a Device and an Installation; with no SerializedName, Gson keys them by field name.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class FullInstallationResponse implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    public Device device;
    public Installation installation;
}
