/*
 * A three-value counterpart of AttributeType. A single AttributeSuccess (1) replaces the book and
 * category cases, and the fallback moves from 3 to 2.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * 归因字段
 */
@RpcKeep
public enum AttributeTypeV2 {
    /**
     * 非投放用户
     */
    @SerializedName("0")
    NonAttribute(0),
    /**
     * 归因成功
     */
    @SerializedName("1")
    AttributeSuccess(1),
    /**
     * fallback
     */
    @SerializedName("2")
    AttributeFallBack(2),
    ;

    private final int value;

    private AttributeTypeV2(int value) {
        this.value = value;
    }

    /**
     * Returns null for anything except 0, 1 or 2. In particular, 3, which is the AttributeType
     * fallback value, maps to nothing here.
     */
    public static AttributeTypeV2 findByValue(int value) {
        switch (value) {
            case 0:
                return NonAttribute;
            case 1:
                return AttributeSuccess;
            case 2:
                return AttributeFallBack;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
