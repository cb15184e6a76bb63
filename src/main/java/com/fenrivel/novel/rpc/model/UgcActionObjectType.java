/*
 * Maps object-type codes to constants for Gson strings and, through findByValue, for ints;
 * getValue returns the code. The codes form two runs, 1 to 9 and 101 to 103.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UgcActionObjectType {
    @SerializedName(value = "1")
    User(1),
    @SerializedName(value = "2")
    Comment(2),
    @SerializedName(value = "3")
    Topic(3),
    @SerializedName(value = "4")
    Post(4),
    @SerializedName(value = "5")
    Forum(5),
    @SerializedName(value = "6")
    Item(6),
    @SerializedName(value = "7")
    DouyinVideo(7),
    @SerializedName(value = "8")
    Reply(8),
    @SerializedName(value = "9")
    DouyinUser(9),
    /**
     * The numbering jumps from 9 to 101 here; a new constant must get its own unused code and a
     * matching case in findByValue.
     */
    @SerializedName(value = "101")
    WDVideo(101),
    @SerializedName(value = "102")
    ShortPlay(102),
    @SerializedName(value = "103")
    Chatbot(103);

    private final int value;

    private UgcActionObjectType(int theValue) {
        value = theValue;
    }

    public static UgcActionObjectType findByValue(int value) {
        switch (value) {
            case 1:
                return User;
            case 2:
                return Comment;
            case 3:
                return Topic;
            case 4:
                return Post;
            case 5:
                return Forum;
            case 6:
                return Item;
            case 7:
                return DouyinVideo;
            // Reply is 8 here but 6 in UgcActionType; the two enums number independently, so never
            // convert between them by code.
            case 8:
                return Reply;
            case 9:
                return DouyinUser;
            case 101:
                return WDVideo;
            case 102:
                return ShortPlay;
            case 103:
                return Chatbot;
            // Codes in the gap, such as 10 or 100, and any other unlisted value return null, while
            // findByValue(102) returns ShortPlay.
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
