// Stand-in for com.bytedance.novel.encrypt.Encrypt (the maker's payload encryption library; it keeps the ids it is initialised with), written from its callers.
package com.bytedance.novel.encrypt;

public final class Encrypt {
    public static final Encrypt INSTANCE = new Encrypt();

    private volatile String userId;
    private volatile String deviceId;

    private Encrypt() {
    }

    public void init(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
