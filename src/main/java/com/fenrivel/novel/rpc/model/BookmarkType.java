/*
 * Three bookmark kinds, Content, ChapterEnd and Picture, coded 1 to 3; each code is also the
 * string Gson writes for the constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum BookmarkType {
    @SerializedName("1") Content(1),

    @SerializedName("2") ChapterEnd(2),

    @SerializedName("3") Picture(3);


    private final int value;

    private BookmarkType(int value) {
        this.value = value;
    }

    /**
     * Translates a raw code; e.g. 3 gives Picture, while 0 or 4 give null.
     */
    public static com.fenrivel.novel.rpc.model.BookmarkType findByValue(int value) {
        switch (value) {
            case 1:
                return Content;
            case 2:
                return ChapterEnd;
            case 3:
                return Picture;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
