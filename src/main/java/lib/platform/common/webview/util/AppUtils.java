package lib.platform.common.webview.util;

import java.io.File;
import java.io.IOException;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {
    /**
     * Logs a WebView setup failure and reports it as a "webview_error" event with its code.
     */
    public static void reportWebViewError(int code, String message) {
        LogUtils2.errorLog("WebViewError", "code=%s, %s", code, message);
        Params params = new Params();
        params.put("code", code);
        params.put("message", message);
        ReportManager.reportEvent("webview_error", params);
    }

    /**
     * True only when this call created the file: an existing file, create false or an IOException
     * give false.
     */
    public static boolean createFileIfNeeded(File file, boolean create) {
        if (create && !file.exists()) {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
