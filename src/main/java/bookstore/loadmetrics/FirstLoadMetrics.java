/*
 * Records timings for the book mall's first load and adds them to the report when appendExtras
 * runs. Category extras start from a map holding isPreload and the repository's last request key,
 * and setCdnEnabled adds to them. appendExtras then writes the shared flags from the base class,
 * the preload flag and each timing that has been set.
 */
package bookstore.loadmetrics;

import app.settings.ssconfig.AppUtilsKt;
import talvetix.page.cache.TalveTixRepository;

import org.json.JSONObject;

public final class FirstLoadMetrics extends TalveTixMetrics {
    /**
     * Timing fields use -1 for not set; appendExtras skips any value not above zero.
     */
    public long enterToStartLoadTime = -1;
    public long loadDataToDataReadyTime = -1;
    /**
     * Volatile, so a value written by setPreload is visible to a later appendExtras on any thread.
     */
    public volatile boolean preloaded;
    public long showStartTime = -1;
    public long enterTime = -1;
    /** When the first page's data was ready (the request's end time); -1 until then. */
    public long dataReadyTime = -1;
    public long initDataTime = -1;
    public long initDataDuration = -1;

    public FirstLoadMetrics() {
        // Mask 2 keeps this category map and creates empty metric extras; from_context is read
        // once, when the metric is built.
        super(kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair[]{new kotlin.Pair<>("isPreload", Boolean.TRUE), new kotlin.Pair<>("from_context", TalveTixRepository.lastRequestKey)}), null, 2);
    }

    @Override
    public void appendExtras(JSONObject category, JSONObject metric) {
        try {
            super.appendExtras(category, metric);
            // Reports the preloaded field, which is false unless setPreload changed it.
            category.put("isPreload", this.preloaded);
            if (this.enterToStartLoadTime > 0) {
                metric.put("time_enter_to_start_load", this.enterToStartLoadTime);
            }
            if (this.loadDataToDataReadyTime > 0) {
                metric.put("time_load_data_to_data_ready", this.loadDataToDataReadyTime);
            }
            // Measured from dataReadyTime to showStartTime, so both must come from the same
            // clock.
            if (this.showStartTime > 0 && this.dataReadyTime > 0) {
                // Example: a dataReadyTime of 1000 and a showStartTime of 1250 give 250; a show
                // time before data ready gives a negative gap, which is left out.
                long dataReadyToShowTime = this.showStartTime - this.dataReadyTime;
                if (dataReadyToShowTime > 0) {
                    metric.put("time_data_ready_to_show", dataReadyToShowTime);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including a checked JSONException from put, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Adds cdn_enable to the category extras.
     */
    public final void setCdnEnabled(boolean enabled) {
        putAllCategoryExtras(AppUtilsKt.mapOfPair(new kotlin.Pair<>("cdn_enable", Boolean.valueOf(enabled))));
    }

    /** Whether the first page came from the preload (preloaded). */
    public final void setPreload(boolean preloaded) {
        this.preloaded = preloaded;
    }

    @Override
    public String createScene() {
        return "bookstore_first_load";
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
