/*
 * Response body carrying caid strings under previous_version_caid and latest_version_caid, plus a
 * list of VersionedCaid entries. Gson maps each JSON key to the field below it, and leaves a field
 * null when its key is absent.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.VersionedCaid;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GenerateCaidResponse implements Serializable {

    @SerializedName("previous_version_caid")
    public String previousVersionCaid;
    @SerializedName("latest_version_caid")
    public String latestVersionCaid;
    @SerializedName("versioned_caids")
    public List<VersionedCaid> versionedCaids;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
