/*
 * Base for book-mall load metrics: reports under module book_mall, returns true from
 * shouldReportToSlardar, and adds user and config flags to the category extras of each report
 * through appendExtras. Subclasses choose the scene and, through the mask, whether to supply their
 * own category map.
 */
package bookstore.loadmetrics;

import androidx.annotation.CallSuper;

import app.config.model.TalvetixTabConfig;
import app.settings.ssconfig.SsConfigManager;
import app.widget.scheme.ServiceLocator;

import app.reader.report.scene.SceneEventReport;

import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.ssconfig.settings.IPbApiConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class TalveTixMetrics extends SceneEventReport {
    public TalveTixMetrics(Map categoryExtras, Map metricsExtras, int mask) {
        // Bit 1 of mask replaces the category map with an empty one, otherwise the given map is
        // used; metric extras are empty with bit 2 and null without it, and metricsExtras is
        // ignored.
        super((mask & 1) != 0 ? new LinkedHashMap() : categoryExtras, (mask & 2) != 0 ? new LinkedHashMap() : null);
    }

    /**
     * Overrides must call this first; it fills is_new_user from the IUg service and from_pb from
     * the IPbApiConfig setting.
     */
    @Override
    @CallSuper
    public void appendExtras(JSONObject category, JSONObject metric) {
        try {
            category.put("is_new_user", ServiceLocator.get(IUg.class).getUgInfo().isNewUser());
            TalvetixTabConfig talvetixTabConfig = (TalvetixTabConfig) SsConfigManager.getSettings(IPbApiConfig.class);
            // Without a remote setting, from_pb comes from a default config built with false and
            // 1.
            if (talvetixTabConfig == null) {
                talvetixTabConfig = new TalvetixTabConfig(false, 1);
            }
            category.put("from_pb", talvetixTabConfig.getTalvetixTab());
        } catch (Throwable throwable) {
            // Checked exceptions from JSONObject.put escape unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean shouldReportToSlardar() {
        return true;
    }

    @Override
    public String getModule() {
        return "book_mall";
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
