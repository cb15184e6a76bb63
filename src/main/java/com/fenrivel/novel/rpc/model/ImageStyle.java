/*
 * Codes the crop style of an image, from 0 for the uncropped original to 3 for a horizontal crop,
 * and converts between the styles and their codes.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * 图片裁剪风格
 */
@RpcKeep
public enum ImageStyle {
    /**
     * 原始图
     */
    @SerializedName("0")
    Origin(0),
    /**
     * 纵向图
     */
    @SerializedName("1")
    Vertical(1),
    /**
     * 正方形
     */
    @SerializedName("2")
    Square(2),
    /**
     * 横向图
     */
    @SerializedName("3")
    Horizontal(3),
    ;

    private final int value;

    private ImageStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * ImageSize also has an Origin constant coded 0, but the two enums are separate types, so
     * findByValue(0) here returns ImageStyle.Origin. A code of 4 returns null.
     */
    public static ImageStyle findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 0:
                return Origin;

            case 1:
                return Vertical;

            case 2:
                return Square;

            case 3:
                return Horizontal;
        }
    }
}
