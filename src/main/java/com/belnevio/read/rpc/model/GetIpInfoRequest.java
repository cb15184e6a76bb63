package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetIpInfoRequest implements Serializable {

    /**
     * Uses the same UserIp alias as GetGeoIp2InfoRequest, and stays null when unset.
     */
    @FieldAlias("UserIp")
    public String userIp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
