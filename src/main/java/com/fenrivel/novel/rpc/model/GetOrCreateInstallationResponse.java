/*
 * Response pairing an Installation with a created flag; neither field has @SerializedName, so Gson
 * uses the field names themselves as the JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetOrCreateInstallationResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public boolean created;
    public Installation installation;

}
