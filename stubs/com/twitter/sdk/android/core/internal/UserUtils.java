// Stands in for Twitter Kit's com.twitter.sdk.android.core.internal.UserUtils (not served by any
// registry): the avatar sizes and the url suffix of each.
package com.twitter.sdk.android.core.internal;

public final class UserUtils {
    private UserUtils() {
    }

    public enum AvatarSize {
        NORMAL("_normal"),
        BIGGER("_bigger"),
        MINI("_mini"),
        ORIGINAL("_original"),
        REASONABLY_SMALL("_reasonably_small");

        public final String suffix;

        AvatarSize(String suffix) {
            this.suffix = suffix;
        }
    }
}
