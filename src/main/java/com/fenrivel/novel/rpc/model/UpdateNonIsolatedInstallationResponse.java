/*
 * Reply to an installation update, holding the resulting Installation and an is_updated flag that
 * defaults to false when the key is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateNonIsolatedInstallationResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public Installation installation;
    @SerializedName("is_updated")
    public boolean isUpdated;
}
