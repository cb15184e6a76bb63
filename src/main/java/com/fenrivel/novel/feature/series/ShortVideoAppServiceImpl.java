/*
 * Each method answers the series component from an app-wide source. The context is
 * BaseApplication's instance, the front activity comes from ActivityRecordManager, night mode
 * comes from that application's configuration, and broadcasts go through the LocalBroadcastManager
 * bound to it. No state is kept, so every call looks its source up again.
 */
package com.fenrivel.novel.feature.series;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.activity.ActivityRecordManager;

import com.belnevio.read.component.shortvideo.depend.IShortVideoAppService;
import com.fenrivel.baselib.base.BaseApplication;

/**
 * What the app gives the short series component (IShortVideoAppService): the application, the
 * activity in front, the night theme of the system and the app's local broadcasts.
 */
public final class ShortVideoAppServiceImpl implements IShortVideoAppService {

    @Override
    public Application context() {
        return BaseApplication.getInstance();
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityRecordManager.getInstance().getCurrentActivity();
    }

    @Override
    public Activity currentActivityOrNull() {
        return getCurrentActivity();
    }

    @Override
    public boolean isNightTheme() {
        // Only the night bits of uiMode are compared: UI_MODE_NIGHT_YES gives true, and NIGHT_NO
        // or NIGHT_UNDEFINED give false.
        return (context().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(context()).sendBroadcast(intent);
    }

    @Override
    public void registerLocalReceiver(BroadcastReceiver receiver, String... actions) {
        // One filter holds every action passed, so the receiver gets a broadcast for any of them.
        // With no actions, the filter matches no broadcast.
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(context()).registerReceiver(receiver, filter);
    }

    @Override
    public void unregisterLocalReceiver(BroadcastReceiver... receivers) {
        // Each receiver is unregistered on its own, and LocalBroadcastManager ignores one that is
        // not registered.
        for (BroadcastReceiver receiver : receivers) {
            LocalBroadcastManager.getInstance(context()).unregisterReceiver(receiver);
        }
    }
}
