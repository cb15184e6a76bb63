/*
 * Maps chapter status codes 1 through 11 to enum constants and back. Gson writes each constant as
 * the quoted text in its SerializedName, not its Java name. getValue gives the same code as an
 * int, and findByValue turns an int back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum OriginChapterStatus {
  @SerializedName("1")
  CanPublish(1),
  @SerializedName("2")
  Deleted(2),
  @SerializedName("3")
  NotExist(3),
  @SerializedName("4")
  WaitProcess(4),
  @SerializedName("5")
  CanNotPublish(5),
  @SerializedName("6")
  Passed(6),
  @SerializedName("7")
  NotPassed(7),
  @SerializedName("8")
  Draft(8),
  @SerializedName("9")
  Drop(9),
  @SerializedName("10")
  Timer(10),
  @SerializedName("11")
  TimerNotPassed(11),
  ;

  /**
   * Code carried by each constant. It must equal the SerializedName text so the JSON form and the
   * int form agree.
   */
  private final int value;

  private OriginChapterStatus(int value) {
    this.value = value;
  }

  /**
   * Returns the integer value of this constant.
   */
  public int getValue() {
    return value;
  }

  /**
   * Finds the constant with the given integer value.
   * @return null if the value is not found.
   */
  public static OriginChapterStatus findByValue(int value) { 
    switch (value) {
      case 1:
        return CanPublish;
      case 2:
        return Deleted;
      case 3:
        return NotExist;
      case 4:
        return WaitProcess;
      case 5:
        return CanNotPublish;
      case 6:
        return Passed;
      case 7:
        return NotPassed;
      case 8:
        return Draft;
      case 9:
        return Drop;
      case 10:
        return Timer;
      case 11:
        return TimerNotPassed;
      // Any code outside 1 to 11, such as 0 or 12, yields null, so callers must check before use.
      default:
        return null;
    }
  }
}
