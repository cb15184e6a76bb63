/*
 * A user's profile as shown with topic content: numeric and encrypted ids, name, avatar, a short
 * user type, an author flag and a list of tags.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TopicUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("user_type")
    public short userType;
    @SerializedName("encrypted_user_id")
    public String encryptedUserId;
    /**
     * The field name differs from its JSON key is_comment_book_author; Gson reads the key, so keep
     * the annotation when renaming the field.
     */
    @SerializedName("is_comment_book_author")
    public boolean isTopicBookAuthor;//是否书评作者
    @SerializedName("user_tags")
    public List<I18nUserTag> userTags;
}
