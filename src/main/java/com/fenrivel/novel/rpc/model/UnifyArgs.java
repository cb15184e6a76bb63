/*
 * Bundles device, app, region and screen details with a client IP and an install id, which Gson
 * sends as one JSON object.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

@RpcKeep
public class UnifyArgs implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * deviceID
     */
    @SerializedName("device_id")
    public long deviceId;
    @SerializedName("access_type")
    public int accessType;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("app_cn_name")
    public String appCnName;
    /**
     * Has no annotation, so its JSON key is region.
     */
    public long region;
    /**
     * The digit suffixes in these field names differ from their keys; unifyVersionCode60101, for
     * example, reads unify_version_code. Keep the annotations when renaming, since Gson matches
     * the key strings.
     */
    @SerializedName("unify_version_code_611")
    public long unifyVersionCode611;
    @SerializedName("unify_version_code")
    public long unifyVersionCode60101;
    @SerializedName("app_id")
    public int appId;
    /**
     * isAndroid and isIos come from separate keys; both default to false when absent, and nothing
     * here forces exactly one of them to be true.
     */
    @SerializedName("is_android")
    public boolean isAndroid;
    @SerializedName("product_id")
    public int productId;
    @SerializedName("platform_id")
    public int platformId;
    @SerializedName("resolution_width")
    public int resolutionWidth;
    @SerializedName("resolution_height")
    public int resolutionHeight;
    @SerializedName("is_ios")
    public boolean isIos;
    @SerializedName("client_ip")
    public String clientIp;
    @SerializedName("install_id")
    public long installId;
}
