package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/*
* 书本音频时间点 请求数据类型，tts或者audio
* */
@RpcKeep
public enum GetAudioTimePointReqType {
  /**
   * The annotated string and the constructor int must stay paired: "1" with 1, "2" with 2.
   */
  @SerializedName("1") Tts(1),

  /**
   * A new constant also needs a case in findByValue, or its value decodes to null.
   */
  @SerializedName("2") Audio(2);

  /**
   * Final and set only by the constructor.
   */
  private final int value;

  GetAudioTimePointReqType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    // Inverse of findByValue: Tts gives 1 and Audio gives 2.
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static GetAudioTimePointReqType findByValue(int value) { 
    switch (value) {
      case 1:
        return Tts;
      case 2:
        return Audio;
      // Any other int, including 0, returns null instead of throwing, so callers must null-check.
      default:
        return null;
    }
  }
}
