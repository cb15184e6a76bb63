/*
 * Distinguishes the two recommended audio kinds by int code, 0 and 1, with matching Gson names.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum RecommendAudioType {
  @SerializedName("0")
  Tts(0),
  @SerializedName("1")
  Audio(1),
  ;

  private final int value;

  RecommendAudioType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Any code other than 0 or 1 maps to null, so an unrecognized code surfaces as null rather than
   * an exception.
   */
  public static RecommendAudioType findByValue(int value) { 
    switch (value) {
      case 0:
        return Tts;
      case 1:
        return Audio;
      default:
        return null;
    }
  }
}
