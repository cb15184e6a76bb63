package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamPosition;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetInstallationByAppIdRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamPosition.class;
    @SerializedName("app_id")
    public int appId;
    public long did;
}
