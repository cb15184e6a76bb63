/*
 * Loads the devtool native library and returns a native factory pointer, or 0 if loading or the
 * native call fails.
 */
package com.bytedance.vmsdk.devtool;

import androidx.annotation.Keep;

@Keep
public class DevtoolManager {

  @Keep
  public static long initialize() {
    long nativePtr = 0;
    try {
      System.loadLibrary("vmsdkdevtool");
      nativePtr = nativeGetDevtoolFactory();
    } catch (Throwable e) {
      nativePtr = 0;
    }
    return nativePtr;
  }

  @Keep public static void setPauseAtEntry(Boolean announce) {
    // Unboxing a null Boolean here throws NullPointerException.
    nativeSetPauseAtEntry(announce);
  }

  private static native long nativeGetDevtoolFactory();
  private static native void nativeSetPauseAtEntry(boolean announce);
}
