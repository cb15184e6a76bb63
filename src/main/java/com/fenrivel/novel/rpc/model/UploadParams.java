/*
 * Holds an upload interval as a long and an upload source string, both keyed in PascalCase on the
 * wire as UploadInterval and UploadSource.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UploadParams implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("UploadInterval")
    public long uploadInterval;
    @SerializedName("UploadSource")
    public String uploadSource;
}
