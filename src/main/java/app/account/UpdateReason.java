/*
 * Reasons passed along with a user info update, such as ThirdGenderInfo from the gender listener.
 */
package app.account;

public enum UpdateReason {

    FirstLaunch, NetWorkRefresh, GenderSelect, GenderSelectDialog, AllowPush
    , ModifyUserInfo, CategorySelect, ErrorUserProfile, UpdateAfterLogin,ThirdGenderInfo, PelneFenSelect, Unknown

}
