/*
 * A quality report for data read from disk that also records the save time and whether the data
 * counts as expired.
 */
package app.cache.talvetix;

import app.reader.report.scene.SceneEventReport;

public final class DiskQualityReport extends QualityReportBase {
    public DiskQualityReport() {
        super(true);
    }

    public final void reportDiskExpiry(float saveTime, long expiredTime) {
        // Expired when a save time is set and expiredTime is below it; a save time of 500 with an
        // expiredTime of 300 counts as expired, so expired_time is added.
        boolean isExpired = saveTime > 0.0f && expiredTime < saveTime;
        SceneEventReport sceneEventReport = this.quality;
        if (sceneEventReport != null) {
            sceneEventReport.putMetricExtra("disk_data_save_time", saveTime);
            // The flag is 1 or -1, never 0.
            sceneEventReport.putCategoryExtra("data_is_expired", isExpired ? 1 : -1);
            if (isExpired) {
                sceneEventReport.putMetricExtra("expired_time", expiredTime);
            }
        }
    }
}
