/*
 * Enumerates attribution outcomes numbered 0 to 3, each written to JSON as its digit string and
 * recovered from an int by findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * 归因字段
 */
@RpcKeep
public enum AttributeType {
    @SerializedName("0")
    NonAttributeUser(0),
    /**
     * 归因成功且数据来源于 book_id
     */
    @SerializedName("1")
    AttributeBook(1),
    /**
     * 归因成功且数据来源于 category_id
     */
    @SerializedName("2")
    AttributeCategory(2),
    /**
     * fallback
     */
    @SerializedName("3")
    AttributeFallBack(3),
    ;

    private final int value;

    private AttributeType(int value) {
        this.value = value;
    }

    /**
     * Any int outside 0 to 3 returns null. These numbers don't line up with AttributeTypeV2: 2
     * means AttributeCategory here but AttributeFallBack there, so a raw value must be decoded
     * with the enum it was produced for.
     */
    public static AttributeType findByValue(int value) {
        switch (value) {
            case 0:
                return NonAttributeUser;
            case 1:
                return AttributeBook;
            case 2:
                return AttributeCategory;
            case 3:
                return AttributeFallBack;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
