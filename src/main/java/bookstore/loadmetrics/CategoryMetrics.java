/*
 * Base for category-tab load metrics: reports under module category_tab and returns true from
 * shouldReportToSlardar.
 */
package bookstore.loadmetrics;

import app.reader.report.scene.SceneEventReport;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CategoryMetrics extends SceneEventReport {
    /**
     * Both map arguments are ignored: mask bit 1 creates empty category extras and bit 2 empty
     * metric extras, and a clear bit leaves that side null.
     */
    public CategoryMetrics(Map categoryExtras, Map metricsExtras, int mask) {
        super((mask & 1) != 0 ? new LinkedHashMap() : null, (mask & 2) != 0 ? new LinkedHashMap() : null);
    }

    @Override
    public boolean shouldReportToSlardar() {
        return true;
    }

    @Override
    public String getModule() {
        return "category_tab";
    }
}
