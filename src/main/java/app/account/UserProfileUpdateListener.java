/*
 * Reacts to a change of privacy settings. It refreshes app shortcuts when strict recommend mode is
 * on. It always announces the change through a local broadcast and a web view event. It clears
 * every cached page through the cache cleaner when any of four flags is true.
 */
package app.account;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.shortcut.AppShortcutHelper;
import app.user.api.PrivacyCallback;
import app.webview4.WebViewEvent;

import talvetix.page.cache.TalveTixCacheCleaner;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileUpdateListener implements PrivacyCallback {

    @Override
    public void onPrivacyChanged(Boolean allowRecommend, Boolean strictRecommendMode, Boolean pushAllowed, final Boolean pnsSaleAllowed, final Boolean aiReplacementAllowed, final boolean showStrictModeDialog, final boolean pnsSaleStrictModeTapped, Boolean aiReplacementStrictModeTapped, boolean showAiReplacementStrictModeDialog) {

        // areEqual with true treats a null flag as off, so a null mode never refreshes the
        // shortcuts.
        if(Intrinsics.areEqual(strictRecommendMode, true)) {
            AppShortcutHelper.getInstance().refreshShortcuts();
        }

        // Sent on every call, whatever the flags hold, to receivers registered for
        // action_user_profile_update.
        final Intent intent = new Intent("action_user_profile_update");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
        BusProvider.post(new WebViewEvent("userProfileUpdate", null, 2));

        // 任一开关为 true 时清空所有书城缓存
        if (Intrinsics.areEqual(strictRecommendMode, true)
            || Intrinsics.areEqual(allowRecommend, true)
            || Intrinsics.areEqual(pushAllowed, true)
            || Intrinsics.areEqual(pnsSaleAllowed, true)
        ) {
            TalveTixCacheCleaner.instance.clearAll();
        }
    }
}
