/*
 * Lists kinds of anonymous IP address, each with a distinct power-of-two code, and converts
 * between code and constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AnonymousIpType {
    @SerializedName("1") IsAnonymous(1),
    @SerializedName("2") IsAnonymousVpn(2),
    @SerializedName("4") IsHostingProvider(4),
    @SerializedName("8") IsPublicProxy(8),
    @SerializedName("16") IsResidentialProxy(16),
    @SerializedName("32") IsTorExitNode(32);

    private final int value;

    private AnonymousIpType(int value) {
        this.value = value;
    }

    /**
     * Matches exactly one code. A combination such as 3 (1 plus 2), or 0, matches none of the
     * checks and returns null, as does any code above 32 or between the listed powers.
     */
    public static AnonymousIpType findByValue(int value) {
        if (value == 1) {
            return IsAnonymous;
        }
        if (value == 2) {
            return IsAnonymousVpn;
        }
        if (value == 4) {
            return IsHostingProvider;
        }
        if (value == 8) {
            return IsPublicProxy;
        }
        if (value == 16) {
            return IsResidentialProxy;
        }
        if (value != 32) {
            return null;
        }
        return IsTorExitNode;
    }

    public int getValue() {
        return this.value;
    }
}
