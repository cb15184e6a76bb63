/*
 * A track mark that also reports whether the data came from disk and the preload type. When the
 * report is a FirstLoadMetrics, it fills in that report's first-load timing from endTime.
 */
package app.cache.talvetix;

import app.reader.report.scene.SceneEventReport;
import bookstore.loadmetrics.FirstLoadMetrics;

import java.util.Map;

public class QualityReportBase extends BasicTrackMark {
    public final boolean fromDisk;
    public String preloadType;
    public long endTime = -1;

    public QualityReportBase(boolean fromDisk) {
        super(null, null, null, null, null, 31);
        this.fromDisk = fromDisk;
    }

    @Override
    public boolean canLoadMore() {
        // Disk-backed reports never load further pages; network ones always can.
        return !fromDisk;
    }

    @Override
    public void fillReport(SceneEventReport quality, Map<String, Object> category, Map<String, Object> metrics) {
        FirstLoadMetrics firstLoadMetrics;
        super.fillReport(quality, category, metrics);
        category.put("from_disk", this.fromDisk);
        String str = this.preloadType;
        // A null or empty preload type is left out of the report.
        boolean hasPreloadType = !(str == null || str.length() == 0);
        if (hasPreloadType) {
            category.put("preload_type", this.preloadType);
        }
        boolean isFirstLoad = true;
        if (!(quality instanceof FirstLoadMetrics)) {
            isFirstLoad = false;
        }
        if (isFirstLoad) {
            firstLoadMetrics = (FirstLoadMetrics) quality;
        } else {
            firstLoadMetrics = null;
        }
        if (firstLoadMetrics != null) {
            // dataReadyTime takes endTime, and the load time is its difference from enterTime.
            firstLoadMetrics.dataReadyTime = this.endTime;
            Number valueOf = Long.valueOf(firstLoadMetrics.dataReadyTime - firstLoadMetrics.enterTime);
            // A difference of zero or less leaves loadDataToDataReadyTime as it was; an enterTime
            // of 200 and an endTime of 950 store 750.
            if (valueOf.longValue() <= 0) {
                isFirstLoad = false;
            }
            if (!isFirstLoad) {
                valueOf = null;
            }
            if (valueOf != null) {
                firstLoadMetrics.loadDataToDataReadyTime = valueOf.longValue();
            }
        }
    }

    public QualityReportBase(boolean fromDisk, int mask) {
        // Bit 1 of mask forces fromDisk to false, so the no-argument form builds a network report.
        this((mask & 1) != 0 ? false : fromDisk);
    }

    public QualityReportBase() {
        this(false, 1);
    }
}
