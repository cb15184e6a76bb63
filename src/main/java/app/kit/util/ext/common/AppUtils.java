package app.kit.util.ext.common;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    /** A copy of recorder (a new empty one for null) that extras can be added to without changing it. */
    public static app.report2.PageRecorder copyPageRecord(app.report2.PageRecorder recorder) {
        return recorder != null ? recorder.copy() : new app.report2.PageRecorder();
    }

    /** Removes from list every element predicate answers true for; whether any was removed. */
    public static <T> boolean removeMatching(java.util.List<T> list, kotlin.jvm.functions.Function1<? super T, ?> predicate) {
        boolean removed = false;
        for (java.util.Iterator<T> it = list.iterator(); it.hasNext(); ) {
            if (Boolean.TRUE.equals(predicate.invoke(it.next()))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }


    /** The report parameters of the page record (app.player.callback.AppUtils.buildReportExtras). */
    public static analytics.event.Params buildReportExtras(app.report2.PageRecorder recorder) {
        return app.player.callback.AppUtils.buildReportExtras(recorder);
    }

    /**
     * One search report handed to the callback, with a mask of the arguments left at their
     * defaults (app.player.callback.AppUtils.notifySearchClick).
     */
    public static void reportEvent(app.search.callbacks.SearchReportCallback callback, int pageIndex, int resultCount, String query,
            String source, String scene, String enterMethod, String description, String clickFrom, Integer rank, int mask, Object marker) {
        app.player.callback.AppUtils.notifySearchClick(callback, pageIndex, resultCount, query, source, scene, enterMethod, description,
                clickFrom, rank, mask, marker);
    }
}
