package com.bytedance.ies.xbridge.base.runtime.depend;

/** Stands in for the bridge SDK's retrofit handle: makes the service interface for a base url. */
public interface XIRetrofit {
    <T> T create(Class<T> service);
}
