/*
 * Tells how an activation request relates to earlier installs. Codes run from 0, a request with no
 * agreed status, through first install and overwrite install, to two kinds of reinstall.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * 请求的激活状态码
 */
@RpcKeep
public enum InstallationCode {
    /**
     * 一般请求,无约定的状态码
     */
    @SerializedName("0")
    RegularRequest(0),

    /**
     * 代表首装
     */
    @SerializedName("1")
    FirstInstallation(1),

    /**
     * 代表覆盖安装
     */
    @SerializedName("2")
    UpgradeInstallation(2),

    /**
     * 代表创建新安装记录的重装
     */
    @SerializedName("3")
    ReInstallationWithNewInstallation(3),

    /**
     * 代表不创建新安装记录的重装
     */
    @SerializedName("4")
    ReInstallationWithOutNewInstallation(4),
    ;

    private final int value;

    private InstallationCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes 3 and 4 differ only in whether a new install record is created. findByValue(4) gives
     * ReInstallationWithOutNewInstallation, and values outside 0..4 give null.
     */
    public static InstallationCode findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 0:
                return RegularRequest;

            case 1:
                return FirstInstallation;

            case 2:
                return UpgradeInstallation;

            case 3:
                return ReInstallationWithNewInstallation;

            case 4:
                return ReInstallationWithOutNewInstallation;
        }
    }
}
