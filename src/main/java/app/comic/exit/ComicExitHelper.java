/*
 * Construction rejects a null comicId and requests the private preferences named
 * comic_exit_helper, throwing if that lookup returns null; the instance keeps no fields
 * afterwards.
 */
package app.comic.exit;

import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ComicExitHelper {

    public ComicExitHelper(String comicId) {
        Intrinsics.checkNotNullParameter(comicId, "comicId");
        // 结果未被保存,仅获取私有 SharedPreferences
        Intrinsics.checkNotNullExpressionValue(AppUtils.getPrivate(BaseApplication.getAppContext(), "comic_exit_helper"), "getPrivate(BaseApplication.getContext(), SP_KEY)");
    }
}
