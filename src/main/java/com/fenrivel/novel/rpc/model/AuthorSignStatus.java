/*
 * Three author signing states numbered from 1, NotSigned, Signing and Signed, written to JSON as
 * the strings "1" to "3".
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AuthorSignStatus {
    /**
     * 没有签约
     */
    @SerializedName("1")
    NotSigned(1),
    /**
     * 申请签约中
     */
    @SerializedName("2")
    Signing(2),
    /**
     * 已签约
     */
    @SerializedName("3")
    Signed(3),
    ;

    private final int value;

    private AuthorSignStatus(int value) {
        this.value = value;
    }

    /**
     * 0 maps to null, not NotSigned, so an unset int status does not decode to an unsigned author
     * through this method.
     */
    public static AuthorSignStatus findByValue(int value) {
        switch (value) {
            case 1:
                return NotSigned;
            case 2:
                return Signing;
            case 3:
                return Signed;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
