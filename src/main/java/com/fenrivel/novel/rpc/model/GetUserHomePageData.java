/*
 * Payload read by Gson that holds avatar, name and bio strings, two counts, follow and block
 * flags, tab visibility flags, medal and tag lists, an account status object and a signed-author
 * flag. The keys followed_num and follow_num differ by only two letters yet hold different counts,
 * so swapping them goes unnoticed. Each boolean reads false when its key is missing, so absent
 * data looks like not followed, not blocked and both tab flags off, and the lists and status
 * object stay null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * 我的-个人主页信息
 */
@RpcKeep
public class GetUserHomePageData implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    /** 头像url */
    @SerializedName("avatar_url")
    public String avatarUrl;

    /** 用户昵称*/
    public String username;

    /** 简介*/
    public String bio;

    /** 用户的粉丝数量*/
    @SerializedName("followed_num")
    public long followedNum;

    /** 用户关注的人的数量*/
    @SerializedName("follow_num")
    public long followNum;

    /** 访问者是否关注了该用户*/
    @SerializedName("is_current_user_followed")
    public boolean isCurrentUserFollowed;

    /** 是否屏蔽了当前用户*/
    @SerializedName("block_others")
    public boolean blockOthers;

    /** 是否被当前用户给屏蔽*/
    @SerializedName("blocked_by_others")
    public boolean blockedByOthers;

    /** 是否展示帖子tab*/
    @SerializedName("is_show_post_tab")
    public boolean isShowPostTab;

    /** 是否展示评论区tab*/
    @SerializedName("is_show_comment_tab")
    public boolean isShowCommentTab;

    /** 勋章*/
    public List<I18nMedalData> medals;

    /**
     * 用户标签
     */
    @SerializedName("user_tags")
    public List<I18nUserTag> userTags;

    /**用户账号管理状态信息*/
    @SerializedName("user_status")
    public HomeUserStatus userStatus;

    /**是否是签约作者*/
    @SerializedName("is_signed_author")
    public boolean isSignedAuthor;

}
