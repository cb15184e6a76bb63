package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * 我的-个人主页信息
 */
@RpcKeep
public class GetUserHomePageData implements Serializable {
    /**
     * The counts are primitive longs and the flags primitive booleans, so none can be null; unset
     * values read as 0 or false. followedNum (fans) and followNum (users followed) differ by one
     * letter only.
     */
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /** 头像url */
    @b_2("avatar_url")
    public String avatarUrl;

    /** 用户昵称*/
    public String username;

    /** 简介*/
    public String bio;

    /** 用户的粉丝数量*/
    @b_2("followed_num")
    public long followedNum;

    /** 用户关注的人的数量*/
    @b_2("follow_num")
    public long followNum;

    /** 访问者是否关注了该用户*/
    @b_2("is_current_user_followed")
    public boolean isCurrentUserFollowed;

    /** 是否屏蔽了当前用户*/
    @b_2("block_others")
    public boolean blockOthers;

    /** 是否被当前用户给屏蔽*/
    @b_2("blocked_by_others")
    public boolean blockedByOthers;

    /** 是否展示帖子tab*/
    @b_2("is_show_post_tab")
    public boolean isShowPostTab;

    /** 是否展示评论区tab*/
    @b_2("is_show_comment_tab")
    public boolean isShowCommentTab;

    /** 勋章*/
    public List<I18nMedalData> medals;

    /**
     * 用户标签
     */
    @b_2("user_tags")
    public List<I18nUserTag> userTags;

    /**用户账号管理状态信息*/
    @b_2("user_status")
    public HomeUserStatus userStatus;

    /**是否是签约作者*/
    @b_2("is_signed_author")
    public boolean isSignedAuthor;

}
