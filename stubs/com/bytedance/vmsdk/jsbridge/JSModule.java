// Stand-in for com.bytedance.vmsdk.jsbridge.JSModule (the JS engine SDK's native module), written from its callers.
package com.bytedance.vmsdk.jsbridge;

public abstract class JSModule {
}
