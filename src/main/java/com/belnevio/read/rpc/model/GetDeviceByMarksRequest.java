package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * All fields are Strings, so any mark that is not set stays null rather than empty.
 */
@RpcKeep
public class GetDeviceByMarksRequest implements Serializable {

    public String idfa;
    public String mc;
    public String openudid;
    @FieldAlias("os_version")
    public String osVersion;
    public String clientudid;
    public String udid;
    public String os;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
