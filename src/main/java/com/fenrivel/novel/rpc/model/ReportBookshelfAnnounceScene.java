/*
 * Two report scenes for bookshelf announcements, with codes 1 and 2 and no constant for 0.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ReportBookshelfAnnounceScene {
  @SerializedName("1")
  Show(1),
  @SerializedName("2")
  Click(2),
  ;

  private final int value;

  ReportBookshelfAnnounceScene(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for 0 and for any code above 2, so a default int does not resolve to Show.
   */
  public static ReportBookshelfAnnounceScene findByValue(int value) { 
    switch (value) {
      case 1:
        return Show;
      case 2:
        return Click;
      default:
        return null;
    }
  }
}
