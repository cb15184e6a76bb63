/*
 * Record keyed by id that ties a token to a user, a device and an app. It also carries platform,
 * region, language, version, status and two timestamps, all converted by Gson.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PendingUninstallTrack implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;

  public long id;

  @SerializedName("user_id")
  public long userId;

  @SerializedName("app_id")
  public int appId;

  public int partition;
  public String token;

  @SerializedName("token_enabled")
  public boolean tokenEnabled;
  @SerializedName("device_id")
  public long deviceId;

  @SerializedName("app_platform")
  public String appPlatform;
  public String region;
  public String language;

  @SerializedName("app_version")
  public int appVersion;

  /**
   * Both times are int, not long, so they cannot exceed 2147483647. A missing key gives 0.
   */
  @SerializedName("create_time")
  public int createTime;

  @SerializedName("modify_time")
  public int modifyTime;
  public int status;
}
