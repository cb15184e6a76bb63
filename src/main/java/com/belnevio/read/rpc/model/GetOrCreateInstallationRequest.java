package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetOrCreateInstallationRequest implements Serializable {

    /**
     * Defaults to false. The ip, userAgent and installation fields stay null unless they are set.
     */
    @FieldAlias("is_replaced_register")
    public boolean isReplacedRegister;
    @FieldAlias("user_agent")
    public String userAgent;
    public String ip;
    public Installation installation;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
