/*
 * Request for fetching settings; it declares no instance fields, so it carries no parameters of
 * its own.
 */
package com.bytedance.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SettingsGetReq implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
