package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;
import lib.rpc.runtime.typeref.FieldTypeRef;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * All fields are public and unvalidated; strings default to null, and updateVersionCode, plugin
 * and osApi default to 0.
 */
@RpcKeep
public class CommonArgs implements Serializable {

   private static final long serialVersionUID = 0L;

   public String uuid;

   public String language;

   public String channel;

   @b_2("version_code")
   public String versionCode;

   @b_2("version_name")
   public String versionName;

   @b_2("app_version")
   public String appVersion;

   @b_2("os_version")
   public String osVersion;

   @b_2("app_name")
   public String appName;

   public String resolution;

   @b_2("update_version_code")
   public long updateVersionCode; 

   public long plugin; 

   @b_2("openudid")
   public String openUdid;

   /**
    * The annotation string cdid is unrelated to the Java name clientDeviceId; renaming one does
    * not change the other.
    */
   @b_2("cdid")
   public String clientDeviceId;

   public String idfa;

   @b_2("os_api")
   public int osApi; 

   @b_2("device_platform")
   public String devicePlatform;

   @b_2("ab_version")
   public String abVersion;

   @b_2("ab_client")
   public String abClient;

   @b_2("ab_group")
   public String abGroup;

   @b_2("ab_feature")
   public String abFeature;

   @b_2("device_type")
   public String deviceType;

   @b_2("device_brand")
   public String deviceBrand;

   @b_2("device_model")
   public String deviceModel;

   public String ac;

   private static Class fieldTypeClassRef = FieldTypeRef.class;
}
