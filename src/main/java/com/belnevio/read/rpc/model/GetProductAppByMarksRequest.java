package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Each package name is keyed per platform. Unset strings stay null, and an unset appId is sent as
 * 0.
 */
@RpcKeep
public class GetProductAppByMarksRequest implements Serializable {

    @FieldAlias("tt_app_key")
    public String ttAppKey;
    @FieldAlias("iphone_package")
    public String iphonePackage;
    @FieldAlias("ipad_package")
    public String ipadPackage;
    @FieldAlias("android_package")
    public String androidPackage;
    @FieldAlias("winphone_package")
    public String winphonePackage;
    @FieldAlias("app_name")
    public String appName;
    @FieldAlias("app_id")
    public int appId;
    @FieldAlias("app_cn_name")
    public String appCnName;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
