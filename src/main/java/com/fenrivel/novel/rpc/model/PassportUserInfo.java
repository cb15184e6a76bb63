/*
 * Age gate birthday, age date and time zone, held twice: once in plain fields and once in fields
 * ending in Did, each with its own snake_case key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PassportUserInfo implements Serializable{
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = ParamType.class;

  /**
   * Primitive long, so an absent age_date reads as 0 rather than null.
   */
  @SerializedName("age_date")
  public long ageDate;
  @SerializedName("age_gate_birthday")
  public String birthday;

  /**
   * 用户所在时区
   */
  @SerializedName("time_zone")
  public String timeZone;

  @SerializedName("age_date_did")
  public long ageDateDid;
  @SerializedName("age_gate_birthday_did")
  public String birthdayDid;

  @SerializedName("time_zone_did")
  public String timeZoneDid;


}
