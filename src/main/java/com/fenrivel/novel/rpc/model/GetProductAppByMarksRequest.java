/*
 * Request describing one app by its numeric ID, a key string, two names and package names for four
 * platforms, all under snake_case keys and without the common parameter block.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetProductAppByMarksRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * This is the only numeric field; as an int it is sent as 0 when unset, while an unset String
     * field is left out under default Gson settings.
     */
    @SerializedName("app_id")
    public int appId;
    @SerializedName("tt_app_key")
    public String ttAppKey;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_cn_name")
    public String appCnName;
    /**
     * Each package field is a separate key, so any platform not set is simply omitted.
     */
    @SerializedName("android_package")
    public String androidPackage;
    @SerializedName("iphone_package")
    public String iphonePackage;
    @SerializedName("ipad_package")
    public String ipadPackage;
    @SerializedName("winphone_package")
    public String winphonePackage;
}
