/*
 * Assigns an int code to each role kind and keeps two lookups in step. Gson uses the
 * @SerializedName string, while getValue and findByValue use the int passed to the constructor.
 * Adding a constant means updating the annotation, the constructor argument and the switch
 * together.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum RoleType {
    @SerializedName("12")
    User(12),
    @SerializedName("14")
    Device(14),
    @SerializedName("280")
    Book(280),
    @SerializedName("140")
    Chapter(140),
    @SerializedName("270")
    Tag(270),
    @SerializedName("193")
    Topic(193),
    @SerializedName("194")
    Comment(194),
    @SerializedName("195")
    SearchQuery(195),
    @SerializedName("196")
    Forum(196),
    @SerializedName("197")
    Post(197),
    @SerializedName("198")
    Material(198),
    @SerializedName("199")
    UgcBookList(199),
    @SerializedName("200")
    Short_Play(200),
    /**
     * TeenagerUser and TeenagerDevice are 10000 plus the User and Device codes: 12 becomes 10012
     * and 14 becomes 10014.
     */
    @SerializedName("10012")
    TeenagerUser(10012),
    @SerializedName("10014")
    TeenagerDevice(10014),
    ;

    private final int value;

    RoleType(int value) {
        this.value = value;
    }

    //get int value
    public int getValue() {
        return this.value;
    }

    //find by int value
    public static RoleType findByValue(int value) {
        // The cases follow declaration order, not numeric order (280 comes before 140). The switch
        // matches on value, so the order of cases does not affect the result.
        switch (value) {
            case 12:
                return User;
            case 14:
                return Device;
            case 280:
                return Book;
            case 140:
                return Chapter;
            case 270:
                return Tag;
            case 193:
                return Topic;
            case 194:
                return Comment;
            case 195:
                return SearchQuery;
            case 196:
                return Forum;
            case 197:
                return Post;
            case 198:
                return Material;
            case 199:
                return UgcBookList;
            case 200:
                return Short_Play;
            case 10012:
                return TeenagerUser;
            case 10014:
                return TeenagerDevice;
            default:
                // Unlisted codes, including gaps such as 13 or 201, return null.
                return null;
        }
    }

}
