// Stand-in for com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock (the bridge SDK's answer to one call), written from its callers.
package com.bytedance.sdk.xbridge.registry.core.model.idl;

public interface CompletionBlock<T extends XBaseResultModel> {
    void onSuccess(T result, String msg);

    void onFailure(int code, String msg, T model);

    void onRawSuccess(T model);

    default void onFailure(int code, String msg) {
        onFailure(code, msg, null);
    }
}
