/*
 * Plain int codes for the JSBridge protocol version, with 0 for unknown and 1 through 4 for
 * versions. The Companion has only a private constructor and no members.
 */
package com.bytedance.sdk.xbridge.protocol.impl.web;

/**
 * JSBridge协议版本
 * 0表示未知
 * 1～4表示jsbridge版本号
 */
public final class ProtocolVersion {
    public static final int UNKNOW = 0;

    public static final int JSB1 = 1;

    public static final int JSB2 = 2;

    public static final int JSB3 = 3;

    public static final int JSB4 = 4;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

    }

}
