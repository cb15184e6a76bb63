/*
 * A reader feature that pushes the current task progress and its update time to every registered
 * ReadProgressListener; both values are read from the IAlveNixLiteService task service through
 * ServiceLocator. Listeners are kept in an insertion-ordered set, so a duplicate registration is
 * ignored and notifications run in registration order. A notification happens when setPageConfig
 * is called and when the receiver built in onCreate handles a login or logout action. onDestroy
 * unregisters that receiver and drops all listeners. Most other lifecycle hooks are empty, and the
 * class returns itself as its ReaderFeature.
 */
package com.fenrivel.novel.feature.bookreader;

import android.content.Context;
import android.content.Intent;

import alvenix.page.model.TaskInfo2;
import app.reader.core.AbsReaderCare;
import app.reader.api2.ReaderFeature;
import app.reader.progress.ReadProgressController;
import app.reader.progress.ReadProgressListener;
import app.reader.config2.ReaderConfigSegment;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CoinFeelBusiness extends AbsReaderCare implements ReadProgressController, ReaderFeature {
    public AbsBroadcastReceiver broadcastReceiver;

    /**
     * Because this is a LinkedHashSet, adding the same listener twice keeps a single entry, and
     * remove matches by equals.
     */
    public final Set<ReadProgressListener> coinTextCallbacks = new LinkedHashSet();

    @Override
    public void addListener(ReadProgressListener coinTextCallback) {
        Intrinsics.checkNotNullParameter(coinTextCallback, "coinTextCallback");
        coinTextCallbacks.add(coinTextCallback);
    }

    @Override
    public TaskInfo2 getProgress() {
        // The service is looked up again on every call, so getProgress and getUpdateTime are two
        // separate reads.
        return ServiceLocator.INSTANCE.get(IAlveNixLiteService.class).getTaskService().getCurrentTask();
    }

    @Override
    public long getUpdateTime() {
        return ServiceLocator.INSTANCE.get(IAlveNixLiteService.class).getTaskService().getUpdateTime();
    }

    @Override
    public void setPageConfig(ReaderConfigSegment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        // The segment's contents are not used; any page config change just refreshes all
        // listeners.
        notifyCoinTextCallbacks();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onCreate() {
        // Refresh the coin text whenever the user logs in or out.
        this.broadcastReceiver = new AbsBroadcastReceiver(new String[]{"action_mine_login_account", "action_mine_logout_account"}) {
            @Override
            public void handleAction(Context context, Intent intent, String action) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Intrinsics.checkNotNullParameter(action, "action");
                CoinFeelBusiness.this.notifyCoinTextCallbacks();
            }
        };
    }

    @Override
    public void onDestroy() {
        // broadcastReceiver stays null until onCreate runs, so this check covers a destroy that
        // comes without a prior create.
        AbsBroadcastReceiver absBroadcastReceiver = this.broadcastReceiver;
        if (absBroadcastReceiver != null) {
            absBroadcastReceiver.unregisterAll();
        }
        // After this, notifyCoinTextCallbacks reaches no one until listeners are added again.
        coinTextCallbacks.clear();
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void removeListener(ReadProgressListener coinTextCallback) {
        Intrinsics.checkNotNullParameter(coinTextCallback, "coinTextCallback");
        coinTextCallbacks.remove(coinTextCallback);
    }

    /**
     * Progress and update time are read once, and that same pair goes to each listener. A listener
     * that adds or removes listeners during the loop makes the set's iterator throw
     * ConcurrentModificationException.
     */
    public final void notifyCoinTextCallbacks() {
        TaskInfo2 progress = getProgress();
        long updateTime = getUpdateTime();
        Iterator<ReadProgressListener> iterator = coinTextCallbacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().onProgressChanged(progress, updateTime);
        }
    }

    @Override
    public ReaderFeature getFeature() {
        return this;
    }

    @Override
    public int getPriority() {
        // The priority, the tips flag and the business name are fixed constants.
        return 1;
    }

    @Override
    public boolean shouldShowTips() {
        return false;
    }

    @Override
    public String getBusinessName() {
        return "CoinFeelBusiness";
    }

    @Override
    public void onTipsClose() {
    }
}
