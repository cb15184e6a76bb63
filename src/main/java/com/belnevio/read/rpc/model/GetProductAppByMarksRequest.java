/*
 * Request listing one app's marks: an app key, per-platform package names, two names and an
 * app_id, each under its snake_case JSON key.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetProductAppByMarksRequest implements Serializable {

    @SerializedName("tt_app_key")
    public String ttAppKey;
    @SerializedName("iphone_package")
    public String iphonePackage;
    @SerializedName("ipad_package")
    public String ipadPackage;
    @SerializedName("android_package")
    public String androidPackage;
    @SerializedName("winphone_package")
    public String winphonePackage;
    @SerializedName("app_name")
    public String appName;
    /**
     * The only primitive here, so it is always written, as 0 if unset, while Gson omits null
     * strings by default.
     */
    @SerializedName("app_id")
    public int appId;
    @SerializedName("app_cn_name")
    public String appCnName;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
