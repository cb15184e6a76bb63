package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserProfileData implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * The user and author profiles are separate references; either may be null.
     */
    @b_2("user_profile")
    public UserProfile userProfile;
    @b_2("author_profile")
    public AuthorProfile authorProfile;
}
