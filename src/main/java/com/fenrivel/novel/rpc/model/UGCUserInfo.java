/*
 * A user's public profile carrying the id twice, as a string under user_id_str and as a long under
 * user_id, plus an encrypted id, name, avatar, type, author flag and tags.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UGCUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Gson fills userIdStr and userId independently; nothing here keeps the two in sync.
     */
    @SerializedName("user_id_str")
    public String userIdStr;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("encrypted_user_id")
    public String encryptedUserId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("user_type")
    public short userType;
    @SerializedName("is_book_author")
    public boolean isBookAuthor;
    @SerializedName("user_tags")
    public List<I18nUserTag> userTags;
}
