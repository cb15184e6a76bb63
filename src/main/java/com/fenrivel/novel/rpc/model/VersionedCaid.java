/*
 * Pairs a caid string with its version string; under Gson's default naming the JSON keys are the
 * field names.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class VersionedCaid implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    public String caid;
    public String version;
}
