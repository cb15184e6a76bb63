/*
 * Shows a "not on Wi-Fi" toast when a network change reports no Wi-Fi, at a frequency chosen by
 * ShortVideoConfig.wifiToastStrategy. Strategy 1 allows once per calendar day, using a date kept
 * in shared preferences; 2 allows once per process; any other value shows it every time. setWifi
 * just forwards to maybeShowWifiToast.
 */
package app.series.videomodel;

import android.text.TextUtils;

import app.main.core.component.shortvideo.impl.config.ShortVideoConfig;
import app.util.DateUtils2;
import app.util.LogUtils2;
import app.common.toast.ToastUtils;
import app.lorderex.service.SharedPrefsHolder;
import app.lorderex.service.ShortVideoServices;

import com.belnevio.read.component.shortvideo.impl.R;

public final class WifiToastHelper {

    /**
     * Static, so it lasts for the process and is shared by all helpers; strategy 2 sets it the
     * first time the toast shows.
     */
    public static boolean showAfterColdStart;

    public final void maybeShowWifiToast(boolean connectWifi) {
        if (connectWifi) return;

        boolean needShowWifiToast = false;
        int abTest = ((Number) ShortVideoConfig.wifiToastStrategy.getValue()).intValue();
        LogUtils2.info("needShowWifiToast abtest:" + abTest + " showAfterColdStart:" + showAfterColdStart);
        if (abTest == 1) {
            needShowWifiToast =  shouldShowToday();
        } else if (abTest == 2) {
            if (!showAfterColdStart) {
                showAfterColdStart = true;
                needShowWifiToast = true;
            }
        } else {
            needShowWifiToast = true;
        }
        if (!needShowWifiToast) return;
        ToastUtils.showResText(R.string.series_not_in_wifi_tips);
    }

    /**
     * The Wi-Fi state a network change reports, under the name the network callback hands it
     * on by; off Wi-Fi it may show the toast.
     */
    public final void setWifi(boolean connectWifi) {
        maybeShowWifiToast(connectWifi);
    }

    /**
     * Writes today's date before returning true, so calling this check uses up the day's single
     * toast even if nothing is shown afterwards.
     */
    boolean shouldShowToday() {
        String lastShowDate = SharedPrefsHolder.getSharedPreferences(ShortVideoServices.getApplication(),
                "wifi_show_time").getString("key_wifi_show_time", "");
        LogUtils2.info("shouldShowToday lastShowDate:" + lastShowDate);
        if (!TextUtils.isEmpty(lastShowDate)) {
            String today = DateUtils2.getTodayDate();
            LogUtils2.info("shouldShowToday today:" + today + " lastShowDate:" + lastShowDate);
            // Compares the stored and current date strings exactly, with case counted.
            if (kotlin.text.StringsKt.equals(lastShowDate, today, false)) {
                return false;
            } else {
                SharedPrefsHolder.getSharedPreferences(ShortVideoServices.getApplication(),
                        "wifi_show_time")
                        .edit()
                        .putString("key_wifi_show_time", today)
                        .apply();
                return true;
            }
        }
        // An empty stored value means no date has been saved yet, so today is saved and the toast
        // is allowed.
        SharedPrefsHolder.getSharedPreferences(ShortVideoServices.getApplication(),
                "wifi_show_time")
                .edit()
                .putString("key_wifi_show_time", DateUtils2.getTodayDate())
                .apply();
        return true;
    }
}
