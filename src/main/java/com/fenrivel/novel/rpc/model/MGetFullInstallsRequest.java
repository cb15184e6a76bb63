/*
 * Request body carrying install ids as a list of boxed longs; with no SerializedName, the JSON key
 * is the field name iids.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MGetFullInstallsRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public List<Long> iids;
}
