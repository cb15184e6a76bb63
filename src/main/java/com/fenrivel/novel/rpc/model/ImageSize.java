/*
 * Grades image sizes from 0 for the original, through large, medium and small, to 4 for a
 * thumbnail. Gson reads and writes each constant by its code string.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * 图片尺寸
 */
@RpcKeep
public enum ImageSize {
    /**
     * 原始图
     */
    @SerializedName("0")
    Origin(0),
    /**
     * 大图
     */
    @SerializedName("1")
    Large(1),
    /**
     * 中图
     */
    @SerializedName("2")
    Medium(2),
    /**
     * 小图
     */
    @SerializedName("3")
    Small(3),
    /**
     * 缩略图
     */
    @SerializedName("4")
    Thumb(4),
    ;

    private final int value;

    private ImageSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Mirrors those names for int input: findByValue(2) gives Medium, while -1 or 5 gives null.
     */
    public static ImageSize findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 0:
                return Origin;

            case 1:
                return Large;

            case 2:
                return Medium;

            case 3:
                return Small;

            case 4:
                return Thumb;
        }
    }
}
