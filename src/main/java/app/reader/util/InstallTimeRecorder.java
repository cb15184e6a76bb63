/*
 * Remembers the since-boot clock reading taken when the current app version name was first seen.
 * The reading is kept in private shared preferences, so later calls for the same version reload it
 * instead of taking a new one.
 */
package app.reader.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InstallTimeRecorder {
    // elapsedRealtime() when the current version was first recorded
    public static long installTime;

    public static final void recordInstallTime(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String currentVersionName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        int versionNameEmpty;
        if (currentVersionName != null && currentVersionName.length() != 0) {
            versionNameEmpty = 0;
        } else {
            versionNameEmpty = 1;
        }
        // A null or empty version name ends the call without touching installTime or the
        // preferences.
        if (versionNameEmpty != 0) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences("reader_sdk_info", Context.MODE_PRIVATE);
        if (sharedPreferences == null) return;
        String savedVersionName = sharedPreferences.getString("install_version_name", "");
        long savedInstallTime = sharedPreferences.getLong("install_time", 0L);
        // The saved time is reused only when the stored name equals the current one and the time
        // is positive; 0 is the default for a key never written, so a first run or a changed
        // version takes a fresh reading.
        if (Intrinsics.areEqual(savedVersionName, currentVersionName) && savedInstallTime > 0) {
            installTime = savedInstallTime;
            return;
        }
        // installTime is set in memory even when an editor step below returns null and nothing is
        // saved.
        installTime = SystemClock.elapsedRealtime();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor == null) return;
        SharedPreferences.Editor timeEditor = editor.putLong("install_time", installTime);
        if (timeEditor == null) return;
        SharedPreferences.Editor versionEditor = timeEditor.putString("install_version_name", currentVersionName);
        if (versionEditor == null) return;
        versionEditor.apply();
    }

}
