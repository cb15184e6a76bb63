/*
 * In verbose debug builds, forces the fake-region preference to US. isEnabled and init2 both check
 * DebugFlags.isVerboseEnabled, and init2 also requires LocationManagerInitializer.languageApplied,
 * so it depends on that task having already run. When the stored value differs, a RegionChange
 * from the old to the new region is posted on the bus before the preference is written.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import kotlin.jvm.internal.Intrinsics;
import lib.helper.common.util.AppUtils;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.region.RegionChange;

public final class RegionFakeInitializer extends AbsInitTask {
    @Override // com.fenrivel.baselib.sync.basetask.AbsInitTask
    public Boolean isEnabled() {
        return Boolean.valueOf(DebugFlags.isVerboseEnabled);
    }

    @Override // com.fenrivel.baselib.sync.basetask.AbsInitTask
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (DebugFlags.isVerboseEnabled && LocationManagerInitializer.languageApplied && !TextUtils.isEmpty("US")) {
            DebugSettings instance = DebugSettings.getInstance();
            SharedPreferences prefs = instance.preferences;
            String old = "";
            String stored = prefs.getString("key_fake_region", "");
            // A null stored string becomes the empty default, which differs from US, so a change
            // event is posted.
            if (stored != null) {
                old = stored;
            }
            if (!Intrinsics.areEqual(old, "US")) {
                BusProvider.post(new RegionChange(old, "US", true));
            }
            // Written on every qualifying run, even when the stored value is already US.
            AppUtils.putStringPref(instance.preferences, "key_fake_region", "US");
        }
    }
}
