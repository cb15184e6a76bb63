/*
 * Identifies where a search starts, using codes 1 and 2. Gson uses the annotation strings, and
 * findByValue maps the int back to a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SearchSceneSource {
    @SerializedName("1")
    SiteBaseSearch(1),
    @SerializedName("2")
    PostSendSearch(2),
    ;

    private final int value;

    SearchSceneSource(int value) {
        this.value = value;
    }

    //get int value
    public int getValue() {
        return this.value;
    }

    //find by int value
    public static SearchSceneSource findByValue(int value) {
        switch (value) {
            case 1:
                return SiteBaseSearch;
            case 2:
                return PostSendSearch;
            default:
                // There is no constant for 0, so 0 and every other unlisted code return null.
                return null;
        }
    }
}
