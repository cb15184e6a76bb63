package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AnonymousIpType {
    @b_2("1") IsAnonymous(1),
    @b_2("2") IsAnonymousVpn(2),
    @b_2("4") IsHostingProvider(4),
    @b_2("8") IsPublicProxy(8),
    @b_2("16") IsResidentialProxy(16),
    @b_2("32") IsTorExitNode(32);

    private final int value;

    private AnonymousIpType(int value) {
        this.value = value;
    }

    /**
     * Only single values map back. A combined value such as 9 returns null.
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
