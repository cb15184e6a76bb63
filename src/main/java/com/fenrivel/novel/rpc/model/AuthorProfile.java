/*
 * Describes a user's author standing with separate isAuthor and isSignAuthor flags, an
 * AuthorSignStatus, a list of I18nUserTag and a showWithdraw flag. The booleans are primitive and
 * read false when their key is absent. authorSignStatus is an object and stays null in that case,
 * so callers must handle a null status rather than assume NotSigned.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AuthorProfile implements Serializable {
    /**
     * 是否是作者
     */
    @SerializedName("is_author")
    public boolean isAuthor;
    /**
     * 用户签约状态
     */
    @SerializedName("author_sign_status")
    public AuthorSignStatus authorSignStatus;
    /**
     * 用户角色标签
     */
    @SerializedName("user_tags")
    public List<I18nUserTag> userTags;
    /**
     * 是否展示提现按钮
     */
    @SerializedName("show_withdraw")
    public boolean showWithdraw;
    /**
     * 是否是签约作者
     */
    @SerializedName("is_sign_author")
    public boolean isSignAuthor;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = ParamType.class;
}
