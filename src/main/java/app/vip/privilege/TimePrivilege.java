/*
 * Time-bound privilege whose six fields Gson maps to the SerializedName keys, and which is
 * Serializable through Privilege. equals, hashCode and toString each use all six fields, so two
 * instances are equal exactly when every value matches.
 */
package app.vip.privilege;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 时间类权益数据类
 * 用于描述具有时间属性的权益
 */
public final class TimePrivilege implements Privilege {

  /**
   * 权益ID
   */
  @SerializedName("id")
  private String id;

  /**
   * 权益名称
   */
  @SerializedName("name")
  private String name;

  /**
   * 权益开始时间
   * 单位：秒
   */
  @SerializedName("start_time")
  private long startTimeSec;

  /**
   * 权益剩余时间
   * 单位：秒
   */
  @SerializedName("left_time")
  private long leftTimeSec;

  /**
   * 权益结束时间
   * 单位：秒
   */
  @SerializedName("expire_time")
  private long expireTimeSec;

  /**
   * 权益额外信息
   */
  @SerializedName("extra")
  private String extraInfo;

  /**
   * Gson uses a no-argument constructor when one exists, so fields absent from the JSON keep these
   * empty-string and zero defaults.
   */
  public TimePrivilege() {
    id = "";
    name = "";
    startTimeSec = 0L;
    leftTimeSec = 0L;
    expireTimeSec = 0L;
    extraInfo = "";
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TimePrivilege)) {
      return false;
    }
    TimePrivilege other = (TimePrivilege) obj;
    // Strings are compared with Objects.equals, so two null fields match. The three times are
    // compared as raw seconds.
    if (!Objects.equals(id, other.id)) {
      return false;
    }
    if (!Objects.equals(name, other.name)) {
      return false;
    }
    if (startTimeSec != other.startTimeSec) {
      return false;
    }
    if (leftTimeSec != other.leftTimeSec) {
      return false;
    }
    if (expireTimeSec != other.expireTimeSec) {
      return false;
    }
    if (!Objects.equals(extraInfo, other.extraInfo)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, so equal instances always hash alike. Each step adds the
    // next field and multiplies by 31, and a null string contributes 0.
    int result = Objects.hashCode(id) * 31;
    result = (Objects.hashCode(name) + result) * 31;
    result = (Long.hashCode(startTimeSec) + result) * 31;
    result = (Long.hashCode(leftTimeSec) + result) * 31;
    result = (Long.hashCode(expireTimeSec) + result) * 31;
    String extra = this.extraInfo;
    return result + (extra == null ? 0 : extra.hashCode());
  }

  @Override
  public String toString() {
    // Prints every field, including nulls as "null".
    return new StringBuilder("TimePrivilege(id=").append(id).append(", name=").append(name)
        .append(", startTimeSec=").append(startTimeSec).append(", leftTimeSec=").append(leftTimeSec)
        .append(", expireTimeSec=").append(expireTimeSec).append(", extra=").append(extraInfo)
        .append(')').toString();
  }
}
