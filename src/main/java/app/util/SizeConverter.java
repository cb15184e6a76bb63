package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.player.api.CollectionUtils;

public final class SizeConverter {
    static {
        // 只校验并拼接 tag，结果未被使用
        if (TextUtils.isEmpty("UI")) {
            throw new NullPointerException("tag is null");
        }
        new StringBuilder().append("LordeRex-").append("UI").toString();
    }

    /**
     * Uses the density of the current top context, so the result depends on which context that is.
     */
    public static final int dpToPx(float dp) {
        Context context = CollectionUtils.PlayerUtils.getTopContext();
        return CollectionUtils.PlayerUtils.dipToPx(context, dp);
    }

    /**
     * The int is widened to float before conversion.
     */
    public static final int dpToPx(int dp) {
        return dpToPxInt(dp);
    }

    public static final int dp(int dp) {
        return dpToPxInt(dp);
    }

    public static final int dpToPxInt(int dp) {
        Context context = CollectionUtils.PlayerUtils.getTopContext();
        return CollectionUtils.PlayerUtils.dipToPx(context, dp);
    }
}
