/*
 * Lists the kinds of target a follow relation can point at, each with a fixed int code that goes
 * on the wire through SerializedName and comes back through findByValue. Codes run 1 to 14 without
 * gaps and then jump to 50, so 15 through 49 are unassigned.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum FollowRelativeType {
    
    @SerializedName("1")
    Topic(1),
    
    @SerializedName("2")
    User(2),
    
    @SerializedName("3")
    Author(3),
    
    @SerializedName("4")
    FakeAuthor(4),
    
    @SerializedName("5")
    VideoCollection(5),
    
    @SerializedName("6")
    TopicBooklist(6),
    
    @SerializedName("7")
    CommentBooklist(7),
    
    @SerializedName("8")
    Video(8),
    
    @SerializedName("9")
    PublishBooklist(9),
    
    @SerializedName("10")
    Forum(10),
    
    @SerializedName("11")
    PublishAuthorBookList(11),
    
    @SerializedName("12")
    UgcVideo(12),
    
    @SerializedName("13")
    UgcBooklist(13),
    
    @SerializedName("14")
    DouyinUser(14),
    
    /**
     * Set apart at 50, outside the 1 to 14 run; any new constant also needs its own case in
     * findByValue.
     */
    @SerializedName("50")
    Activity(50);

    private final int value;

    FollowRelativeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Example: findByValue(13) returns UgcBooklist, findByValue(20) falls to default and returns
     * null, and findByValue(50) returns Activity; 0 is also unmapped.
     */
    public static FollowRelativeType findByValue(int value) {
        switch (value) {
            case 1:
                return Topic;
            case 2:
                return User;
            case 3:
                return Author;
            case 4:
                return FakeAuthor;
            case 5:
                return VideoCollection;
            case 6:
                return TopicBooklist;
            case 7:
                return CommentBooklist;
            case 8:
                return Video;
            case 9:
                return PublishBooklist;
            case 10:
                return Forum;
            case 11:
                return PublishAuthorBookList;
            case 12:
                return UgcVideo;
            case 13:
                return UgcBooklist;
            case 14:
                return DouyinUser;
            case 50:
                return Activity;
            default:
                return null;
        }
    }
}
