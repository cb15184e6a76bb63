/*
 * Maps three scene codes, 1 to 3, to constants; Gson writes each constant as its annotated string,
 * and findByValue turns an int code back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TopicCommentSceneType {
    @SerializedName(value = "1")
    AuthorInteract(1),
    @SerializedName(value = "2")
    CompletedReferral(2),
    @SerializedName(value = "3")
    AuthorSpeak(3);

    private final int value;

    private TopicCommentSceneType(int theValue) {
        value = theValue;
    }

    public static TopicCommentSceneType findByValue(int value) {
        switch (value) {
            case 1 :
                return AuthorInteract;
            case 2 :
                return CompletedReferral;
            case 3 :
                return AuthorSpeak;
            // Any code outside 1 to 3, including 0, yields null, so callers must null-check the
            // result.
            default :
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
