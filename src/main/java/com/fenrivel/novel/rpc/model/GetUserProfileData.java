/*
 * Payload pairing a UserProfile and an AuthorProfile, each read from its own key, and either one
 * is null when the JSON omits it.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserProfileData implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("user_profile")
    public UserProfile userProfile;
    @SerializedName("author_profile")
    public AuthorProfile authorProfile;
}
