/*
 * Plain int codes 0 to 3 for token states, compared by value rather than through an enum type. The
 * Companion has only a private constructor and no members.
 */
package com.bytedance.sdk.xbridge.protocol.impl.web;

/**
 * token状态枚举
 */
public final class TokenState {
    public static final int TOKEN_GET_URL = 0;
    public static final int NO_TOKEN_USE_URL = 1;
    public static final int NO_TOKEN_USE_ABOUT = 2;
    public static final int TOKEN_GET_URL_NO_WEBVIEW = 3;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

    }


}
