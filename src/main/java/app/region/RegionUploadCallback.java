/*
 * Handles the result of the region upload that RegionManager starts when the app enters the
 * foreground with no usable region. On success it compares the stored and new region codes. On a
 * change it posts a RegionChange on the bus, reports a region_changed event and logs it. It then
 * stores the new region in the manager, where getRegionCode reads it.
 */
package app.region;

import analytics.event.Params;
import app.image.LogUtils2;
import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;
import app.report2.ReportManager;

import com.ss.android.messagebus.BusProvider;

import java.util.Locale;

import region.sdk.core.RegionCallback;
import region.sdk.model.CachedChannel;

public final class RegionUploadCallback implements RegionCallback {
    public final RegionManager manager;

    public RegionUploadCallback(RegionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onRegionUploaded(boolean isSuccess, CachedChannel region) {
        LogUtils2.errorLogAlt("RegionManager", "uploadRegionInfoAsync isSuccess:" + isSuccess + ",region:" + region);
        // A failed upload changes nothing: manager.region keeps its previous value.
        if (isSuccess) {
            String newRegionCode = region != null ? region.regionCode : null;
            CachedChannel oldRegion = this.manager.region;
            String oldRegionCode = oldRegion != null ? oldRegion.regionCode : null;
            String oldUpper = null;
            String newUpper = null;
            if (newRegionCode != null) {
                Locale locale = Locale.ROOT;
                newUpper = newRegionCode.toUpperCase(locale);
            }
            if (oldRegionCode != null) {
                Locale locale2 = Locale.ROOT;
                oldUpper = oldRegionCode.toUpperCase(locale2);
            }
            // Both codes are upper-cased with Locale.ROOT first, so "co" followed by "CO" is not a
            // change. The event, params and log still carry the codes as received.
            if (!MonitorUtils.equalsOrEmpty(newUpper, oldUpper)) {
                BusProvider.post(new RegionChange(oldRegionCode, newRegionCode, false, 4));
                Params params = new Params();
                params.put("old_region", oldRegionCode);
                params.put("new_region", newRegionCode);
                ReportManager.reportEvent("region_changed", params);
                LogUtils2.infoLogAlt("RegionManager", AppUtils.buildThreeStrings(new StringBuilder().append("refreshRegion changed from "), oldRegionCode, " to ", newRegionCode));
            }
            // The region is stored even when no change was detected, so the manager always holds
            // the latest successful upload.
            this.manager.region = region;
        }
    }
}
