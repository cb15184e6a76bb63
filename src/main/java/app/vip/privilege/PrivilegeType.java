/*
 * Lists four privilege kinds, each carrying a fixed integer code from 1 to 4 that getValue
 * returns.
 */
package app.vip.privilege;

/**
 * 权益类型枚举
 */
public enum PrivilegeType {
  /** 新用户权益类型 */
  TYPE_NEW_USER(1),
  
  /** 时间类权益类型 */
  TYPE_TIME(2),
  
  /** VIP权益类型 */
  TYPE_VIP(3),
  
  /** 自定义权益类型 */
  TYPE_CUSTOM(4);
  
  /**
   * 权益类型的整数值
   */
  private final int value;

  PrivilegeType(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }

}
