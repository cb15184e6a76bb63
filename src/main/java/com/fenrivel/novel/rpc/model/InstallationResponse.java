/*
 * Wraps a single Installation in a response under the JSON key "installation", since no
 * @SerializedName is set.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class InstallationResponse implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    public Installation installation;                //安装信息
}
