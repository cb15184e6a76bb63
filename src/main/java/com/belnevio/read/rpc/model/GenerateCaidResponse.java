package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GenerateCaidResponse implements Serializable {

    @FieldAlias("previous_version_caid")
    public String previousVersionCaid;
    @FieldAlias("latest_version_caid")
    public String latestVersionCaid;
    /**
     * versionedCaids stays null unless the deserializer fills it. The two scalar caids also stay
     * null when absent.
     */
    @FieldAlias("versioned_caids")
    public List<VersionedCaid> versionedCaids;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
