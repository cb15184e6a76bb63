/*
 * Adapts one matched crash filter rule into the JSON supplier that the event reporter pulls from.
 * get builds a new object that maps the plugin's tag to the rule's exception-message pattern.
 */
package crash.plugin;

import androidx.annotation.NonNull;

import app.config.model.ExceptionReportModel;
import app.reader.report2.SlardarEventReporter;

import org.json.JSONObject;

public class CrashPluginFetcher implements SlardarEventReporter.JsonSupplier {

    /**
     * Rule whose message pattern becomes the reported value; it is fixed at construction.
     */
    public final ExceptionReportModel rule;

    public CrashPluginFetcher(SuperUncaughtExceptionPlugin plugin, ExceptionReportModel rule) {
        this.rule = rule;
    }

    @NonNull
    @Override
    public JSONObject get() throws Exception {
        return new JSONObject()
                .put(SuperUncaughtExceptionPlugin.TAG, rule.exceptionMessage);
    }
}
