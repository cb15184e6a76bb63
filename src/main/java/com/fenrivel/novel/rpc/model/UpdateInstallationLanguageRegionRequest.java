/*
 * Sets language and region for one installation id. There is no @SerializedName here, so all three
 * keys go on the wire as the field names.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateInstallationLanguageRegionRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public long iid;
    public String language;
    public String region;
}
