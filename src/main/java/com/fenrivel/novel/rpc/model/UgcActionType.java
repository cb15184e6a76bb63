/*
 * Maps action codes 1 to 16 to constants for Gson strings and for int lookup through findByValue,
 * with getValue giving the code back.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum UgcActionType {

    @SerializedName(value = "1")
    Dislike(1),
    @SerializedName(value = "2")
    CancelDislike(2),
    @SerializedName(value = "3")
    Like(3),
    /**
     * CancelLike is 4, right after Like at 3, but UnDigg is 14 against Digg at 7 and UnFollow is
     * 15 against Follow at 12, so an undo code cannot be computed by adding one.
     */
    @SerializedName(value = "4")
    CancelLike(4),
    @SerializedName(value = "5")
    Create(5),
    @SerializedName(value = "6")
    Reply(6),
    @SerializedName(value = "7")
    Digg(7),
    @SerializedName(value = "8")
    Agree(8),
    @SerializedName(value = "9")
    CancelAgree(9),
    @SerializedName(value = "10")
    Disagree(10),
    @SerializedName(value = "11")
    CancelDisagree(11),
    @SerializedName(value = "12")
    Follow(12),
    @SerializedName(value = "13")
    Urge(13),
    @SerializedName(value = "14")
    UnDigg(14),
    @SerializedName(value = "15")
    UnFollow(15),
    /**
     * Vote holds the highest code; a new constant after it also needs a case in findByValue, or
     * lookups of its code return null.
     */
    @SerializedName(value = "16")
    Vote(16);

    /**
     * Set once by the constructor; it is the int that findByValue switches on.
     */
    private final int value;

    private UgcActionType(int theValue) {
        value = theValue;
    }

    public static UgcActionType findByValue(int value) {
        switch (value) {
            case 1:
                return Dislike;
            case 2:
                return CancelDislike;
            case 3:
                return Like;
            case 4:
                return CancelLike;
            case 5:
                return Create;
            case 6:
                return Reply;
            case 7:
                return Digg;
            case 8:
                return Agree;
            case 9:
                return CancelAgree;
            case 10:
                return Disagree;
            case 11:
                return CancelDisagree;
            case 12:
                return Follow;
            case 13:
                return Urge;
            case 14:
                return UnDigg;
            case 15:
                return UnFollow;
            case 16:
                return Vote;
            // 0, negatives and codes above 16 all return null.
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
