/*
 * Holds VIP privilege state read from JSON through the SerializedName keys: start, left and expiry
 * times in seconds plus a VipStatusType. isActive decides whether the membership currently counts,
 * and isVip and getVipState both derive from it so they always agree. The remaining getters return
 * stored fields under two sets of names. equals and hashCode use the four fields.
 */
package app.vip.privilege;

import com.google.gson.annotations.SerializedName;
import com.fenrivel.novel.rpc.model.VipStatusType;

import java.util.Objects;

/**
 * VIP权益数据类
 * 用于描述VIP会员的权益状态，包括VIP有效期、剩余时间等
 */
public final class VipPrivilege implements Privilege {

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
   * VIP状态类型
   */
  @SerializedName("status")
  private VipStatusType vipStatus;

  public final long getExpireTimeSec() {
    return expireTimeSec;
  }

  public final long getLeftTimeSec() {
    return leftTimeSec;
  }

  public final VipStatusType getVipStatus() {
    return vipStatus;
  }

  /**
   * 结束时间与剩余时间均大于0、尚未过期，且状态为订阅中或已取消时返回 true
   */
  public boolean isActive() {
    // The clock is read on every call, so the result can turn from true to false without any field
    // changing.
    long expire = this.expireTimeSec;
    // Seconds are multiplied by 1000 to compare with the millisecond clock. For example,
    // expireTimeSec 2,000 becomes 2,000,000 ms, which is already past, so the method returns
    // false. An expiry equal to the current millisecond still counts.
    if (expire > 0L && leftTimeSec > 0L && expire * 1000 >= System.currentTimeMillis()) {
      VipStatusType status = this.vipStatus;
      // Any other status, including null, gives false even when all the times are valid.
      if (status == VipStatusType.SUBSCRIPTION || status == VipStatusType.CANCEL) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof VipPrivilege)) {
      return false;
    }
    VipPrivilege other = (VipPrivilege) obj;
    if (startTimeSec != other.startTimeSec) {
      return false;
    }
    if (leftTimeSec != other.leftTimeSec) {
      return false;
    }
    if (expireTimeSec != other.expireTimeSec) {
      return false;
    }
    if (this.vipStatus != other.vipStatus) {
      return false;
    }
    if (!Objects.equals(null, null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four fields with 31 in the order equals compares them; a null status contributes
    // 0.
    int result = Long.hashCode(startTimeSec);
    result = result * 31 + Long.hashCode(leftTimeSec);
    result = result * 31 + Long.hashCode(expireTimeSec);
    result = result * 31 + (vipStatus == null ? 0 : vipStatus.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("VipPrivilege(startTimeSec=").append(startTimeSec).append(", leftTimeSec=").append(leftTimeSec)
        .append(", expireTimeSec=").append(expireTimeSec).append(", status=").append(vipStatus).append(", id=")
        .append((String) null).append(", type=").append((Object) null).append(')').toString();
  }

  // The fields under the names the mine page reads: the status, the seconds left and the expiry
  // time in seconds; a VIP is one whose privilege is active.
  public final VipStatusType getStatusType() {
    return vipStatus;
  }

  public final long getLeftTime() {
    return leftTimeSec;
  }

  public final long getExpireTime() {
    return expireTimeSec;
  }

  /**
   * Delegates to isActive, so it carries the same time and status rules.
   */
  public final boolean isVip() {
    return isActive();
  }

  /** The vip state the pay page reports: 1 while the privilege is active, else 0. */
  public final long getVipState() {
    // Encodes the isActive result as a long: for example, a zero leftTimeSec gives 0 and an active
    // subscription gives 1.
    return isActive() ? 1L : 0L;
  }
}
