/*
 * Returns the latest and previous Caid strings plus a list of VersionedCaid entries; these are
 * separate keys, and nothing here checks that they agree.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GenerateCaidResponse implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "latest_version_caid")
    public String latestVersionCaid;
    @SerializedName(value = "previous_version_caid")
    public String previousVersionCaid;
    @SerializedName(value = "versioned_caids")
    public List<VersionedCaid> versionedCaids;
}
