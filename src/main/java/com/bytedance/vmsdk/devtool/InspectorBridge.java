/*
 * Pairs a native inspector pointer with an InspectorClient and relays messages both ways. Native
 * code builds the bridge through create and sends its replies to the client through
 * sendResponseMessage. dispatchMessage passes incoming messages to native code along with the
 * stored pointer.
 */
package com.bytedance.vmsdk.devtool;

import androidx.annotation.Keep;

import com.bytedance.vmsdk.jsbridge.utils.CalledByNative;
import com.bytedance.vmsdk.worker.InspectorClient;

@Keep
public class InspectorBridge implements InspectorClient.Listener {
  private final InspectorClient mBridge;
  private final long mNativePtr;

  private InspectorBridge(long nativePtr, InspectorClient bridge) {
    mBridge = bridge;
    mNativePtr = nativePtr;
    try {
      // Registers this bridge as the client's listener. A failure is only printed, which leaves
      // the bridge built but not registered.
      mBridge.setListener(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Keep
  @CalledByNative
  private static InspectorBridge create(long nativePtr, InspectorClient bridge) {
    return new InspectorBridge(nativePtr, bridge);
  }

  @CalledByNative
  private void sendResponseMessage(String message) {
    mBridge.sendMessage(message);
  }

  public void dispatchMessage(String message) {
    // The pointer is passed back unchanged; nothing on the Java side checks or releases it.
    nativeDispatchMessage(mNativePtr, message);
  }

  private static native void nativeDispatchMessage(long nativePtr, String message);
}
