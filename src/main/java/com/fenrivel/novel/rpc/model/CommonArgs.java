/*
 * Bundles client and device parameters (app and OS versions, channel, device ids, experiment
 * groups and device description) into one object that Gson maps to snake_case keys. Fields without
 * @SerializedName, such as uuid, language, channel, resolution, plugin, idfa and ac, use the Java
 * field name itself as the key.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CommonArgs implements Serializable {

   private static final long serialVersionUID = 0L;

   public String uuid;

   public String language;

   public String channel;

   @SerializedName("version_code")
   public String versionCode;

   @SerializedName("version_name")
   public String versionName;

   @SerializedName("app_version")
   public String appVersion;

   @SerializedName("os_version")
   public String osVersion;

   @SerializedName("app_name")
   public String appName;

   public String resolution;

   /**
    * As a long, this stays 0 when absent, and so does plugin below.
    */
   @SerializedName("update_version_code")
   public long updateVersionCode; 

   public long plugin; 

   /**
    * The key is the all-lowercase "openudid".
    */
   @SerializedName("openudid")
   public String openUdid;

   /**
    * The Java name differs from the key, which is "cdid" on the wire.
    */
   @SerializedName("cdid")
   public String clientDeviceId;

   public String idfa;

   @SerializedName("os_api")
   public int osApi; 

   @SerializedName("device_platform")
   public String devicePlatform;

   @SerializedName("ab_version")
   public String abVersion;

   @SerializedName("ab_client")
   public String abClient;

   @SerializedName("ab_group")
   public String abGroup;

   @SerializedName("ab_feature")
   public String abFeature;

   @SerializedName("device_type")
   public String deviceType;

   @SerializedName("device_brand")
   public String deviceBrand;

   @SerializedName("device_model")
   public String deviceModel;

   public String ac;

   private static Class fieldTypeClassRef = ParamType.class;
}
