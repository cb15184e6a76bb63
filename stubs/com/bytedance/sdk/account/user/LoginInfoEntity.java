// Stand-in for com.bytedance.sdk.account.user.LoginInfoEntity (the account SDK's stored sign-in of one platform), written from its callers.
package com.bytedance.sdk.account.user;

public class LoginInfoEntity {
    public int platform;
    public String name;
}
