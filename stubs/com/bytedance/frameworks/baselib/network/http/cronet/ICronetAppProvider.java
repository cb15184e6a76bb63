// Stand-in for com.bytedance.frameworks.baselib.network.http.cronet.ICronetAppProvider (the app information the maker's Cronet network stack reads), written from its callers.
package com.bytedance.frameworks.baselib.network.http.cronet;

public interface ICronetAppProvider {
    String getVersionCode();

    String getChannel();

    String getDeviceId();
}
