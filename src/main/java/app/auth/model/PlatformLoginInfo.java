/*
 * Mutable holder for a login platform name, screen name and profile image URL, built in one
 * constructor call; toString renders the three fields as single-quoted values in one line.
 */
package app.auth.model;

import app.util2.AppUtils;

public class PlatformLoginInfo {
    public String platform;
    public String platformScreenName;
    public String profileImageUrl;

    public PlatformLoginInfo(String platform, String platformScreenName, String profileImageUrl) {
        this.platform = platform;
        this.platformScreenName = platformScreenName;
        this.profileImageUrl = profileImageUrl;
    }


    @Override
    public String toString() {
        // The printed label is LoginInfoPlatformEntity, not the class name, so text searches in
        // logs must use that label.
        StringBuilder builder = AppUtils.newBuilderWithText("LoginInfoPlatformEntity{platform='");
        AppUtils.appendStrCharStr(builder, platform, '\'', ", platformScreenName='");
        AppUtils.appendStrCharStr(builder, platformScreenName, '\'', ", profileImageUrl='");
        return AppUtils.buildStringTwoChars(builder, profileImageUrl, '\'', '}');
    }
}
