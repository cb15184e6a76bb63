// Stand-in for the rating (praise) dialog SDK's manager, which asks its server whether to show
// the app-rating dialog. Here it keeps the hooks the app installs and never asks, so no rating
// dialog shows. Written from its callers.
package lib.sdk.rating.dialog;

import praise.sdk.EventListener;
import praise.sdk.HttpClient;
import praise.sdk.PraiseDialogConfig;
import praise.sdk.TaskRunner;

public final class PraiseDialog {
    public HttpClient httpClient;
    public EventListener appConfig;
    public Logger logger;
    public PraiseDialogConfig config;
    public TaskRunner executor;

    /** Where the SDK's own log lines go; null keeps them off. */
    public interface Logger {
        void log(String tag, String message);
    }

    public static final class Holder {
        public static final PraiseDialog INSTANCE = new PraiseDialog();
    }
}
