/*
 * Author-module helpers reached through the INSTANCE singleton and three static red-dot flags.
 * fetchEventCount asks the author center for an event count and hands the reply to
 * AuthorEventCountConsumer and failures to AuthorEventErrorConsumer. interceptRequest serves
 * writer pages from a locally stored Gecko package. It pairs configured URL patterns with files by
 * index, returns the first matching file that opens, and reports every matched attempt as an
 * "h5_offline_hit" event. Both features depend on the same settings class and on user info being
 * ready.
 */
package app.author;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.account.AccountManager2;
import b.t.b.reddot.RedDotManager;
import app.settings.ssconfig.SsConfigManager;
import app.config4.GeckoWriterConfig;
import app.webview.bridge.gecko.GeckoChannelHelper;
import app.debug.DebugSettings;
import analytics.event.Params;
import app.locale.LocaleManager2;
import app.network2.RetrofitFactory;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.storage.PrefsUtils;
import com.sdk.gecko.loader.GeckoFileLoader;
import push.util.PushUtils;
import com.shared.common.util.AppUtils;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.author.IAuthorCenterApi;
import com.fenrivel.novel.ssconfig.settings.IAuthorSettingConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;

public final class AuthorHelper {
    /**
     * Set to true by AuthorRedDotHelper.onEmpty when the stored writer-center flag is false and
     * user info is ready.
     */
    public static boolean authorTabRedDot;
    /**
     * Set to true by AuthorRedDotHelper.onEmpty when the stored become-writer flag is false.
     */
    public static boolean becomeWriterRedDot;
    /**
     * Set to true by AuthorRedDotHelper.onEmpty when the stored me-tab flag is false; once true,
     * later onEmpty calls broadcast the tab red dot again.
     */
    public static boolean becomeWriterTabRedDot;
    public static final AuthorHelper INSTANCE = new AuthorHelper();

    /**
     * Does nothing when the writer center is disabled, user info is not ready, or the
     * "write_center" dot is already shown. This keeps the request from repeating while a dot is
     * pending.
     */
    public final void fetchEventCount() {
        if (isAuthorEnabled()) {
            AccountManager2 accountManager2 = AccountManager2.INSTANCE;
            if (AccountManager2.getInstance().isUserInfoReady() && !RedDotManager.INSTANCE.hasRedDot("write_center")) {
                DebugSettings debugSettings = DebugSettings.Companion;
                String host = "https://author-site.example";
                // The debug rpcBoe switch points both this request and the offline URL pattern at
                // the test host.
                if (DebugSettings.getInstance().rpcBoe) {
                    host = "https://author-test.example";
                }
                // The event count is requested with a first argument of 0 and the current locale's
                // language tag.
                RetrofitFactory.createService(host, IAuthorCenterApi.class).getEventCount(0, LocaleManager2.companion.getInstance().getLanguageTag()).subscribe(AuthorEventCountConsumer.INSTANCE, AuthorEventErrorConsumer.INSTANCE);
            }
        }
    }

    /**
     * Both AuthorHelper and AuthorRedDotHelper read and write their red-dot flags in these
     * "author_module" preferences.
     */
    public final SharedPreferences getAuthorPrefs() {
        SharedPreferences prefs = PrefsUtils.getPublicPrefs(BaseApplication.getAppContext(), "author_module");
        return prefs;
    }

    public final boolean isAuthorEnabled() {
        GeckoWriterConfig config = (GeckoWriterConfig) SsConfigManager.getSettings(IAuthorSettingConfig.class);
        // A missing config falls back to a default GeckoWriterConfig, and only an enable value of
        // exactly 1 turns the writer center on.
        return (config == null ? new GeckoWriterConfig() : config).getEnableWriterCenter() == 1;
    }

    /**
     * Returns null whenever the URL is null, user info is not ready, the debug Gecko check fails,
     * the offline option is off, or no pattern yields an openable file.
     */
    public final WebResourceResponse interceptRequest(WebView webView, String url) {
        InputStream inputStream;
        if (url == null) {
            return null;
        }
        // Without a WebView, the application context is used to build the file loader.
        Context context = webView != null ? webView.getContext() : BaseApplication.getAppContext();
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        if (!AccountManager2.getInstance().isUserInfoReady()) {
            return null;
        }
        DebugSettings debugSettings = DebugSettings.Companion;
        // The interception continues only when refreshDisableGecko() returns true.
        if (!DebugSettings.getInstance().refreshDisableGecko()) {
            return null;
        }
        GeckoWriterConfig geckoWriterConfig = (GeckoWriterConfig) SsConfigManager.getSettings(IAuthorSettingConfig.class);
        if (geckoWriterConfig == null) {
            geckoWriterConfig = new GeckoWriterConfig();
        }
        // Offline serving needs enableGeckoOpt to be exactly 1, with the same default-config
        // fallback as isAuthorEnabled.
        if (geckoWriterConfig.getEnableGeckoOpt() != 1) {
            return null;
        }
        String defaultPattern = ".*author-site.example/mobile/writer.*";
        if (DebugSettings.getInstance().rpcBoe) {
            defaultPattern = ".*author-test.example/mobile/writer.*";
        }
        // Patterns and offline files are matched up by index
        List patterns = kotlin.collections.CollectionsKt.mutableListOf(new String[]{defaultPattern});
        // Configured patterns go in front of the default pattern, so they are tried first.
        patterns.addAll(0, geckoWriterConfig.getGeckoOptPattern());
        List files = kotlin.collections.CollectionsKt.mutableListOf(new String[]{"serial-author-mobile-i18n/index.html"});
        // Configured files are prepended the same way. For example, patterns [A, B] and files [fA]
        // become [A, B, default] and [fA, default file]. A is then paired with fA, B with the
        // default file, and the loop stops at index 2 because only two files exist.
        files.addAll(0, geckoWriterConfig.getGeckoOptFile());
        int i = 0;
        for (Object item : patterns) {
            int next = i + 1;
            String pattern = (String) item;
            // Patterns without a file at the same index are never tried.
            if (i >= files.size()) {
                break;
            }
            String file = (String) files.get(i);
            // find() matches anywhere in the URL, and each pattern is compiled again on every
            // call.
            if (Pattern.compile(pattern).matcher(url).find()) {
                GeckoChannelHelper geckoChannelHelper = GeckoChannelHelper.INSTANCE;
                String accessKey = GeckoChannelHelper.getAccessKey();
                File rootDir = GeckoChannelHelper.getRootDir();
                GeckoFileLoader loader = new GeckoFileLoader(context, accessKey, rootDir);
                try {
                    // An IOException is logged with suffix ", 1". Any other exception is logged
                    // with ", 2" and also reported through PushUtils. Both leave the stream null,
                    // so the loop moves on to the next pattern.
                    inputStream = loader.openStream(file);
                } catch (IOException e) {
                    StringBuilder newBuilderFour = AppUtils.newBuilderFour("author gecko not match ", url, ", ", pattern, ", ");
                    newBuilderFour.append(file);
                    newBuilderFour.append(", 1");
                    LogUtils2.errorLogThrowable("AuthorHelper", newBuilderFour.toString(), e);
                    inputStream = null;
                } catch (Exception e2) {
                    StringBuilder newBuilderFour2 = AppUtils.newBuilderFour("author gecko not match ", url, ", ", pattern, ", ");
                    newBuilderFour2.append(file);
                    newBuilderFour2.append(", 2");
                    LogUtils2.errorLogThrowable("AuthorHelper", newBuilderFour2.toString(), e2);
                    PushUtils.reportThrowable(e2);
                    inputStream = null;
                }
                // The hit event is reported for every matched pattern, whether or not its file
                // opened.
                boolean hit = inputStream != null;
                Params params = new Params();
                params.put("ishit", hit);
                params.put("pattern", pattern);
                params.put("hitfile", file);
                ReportManager.reportEvent("h5_offline_hit", params);
                StringBuilder sb = new StringBuilder();
                sb.append("reportIntercept ishit:");
                sb.append(hit);
                sb.append(",pattern:");
                sb.append(pattern);
                sb.append(",hitfile:");
                sb.append(file);
                LogUtils2.infoLog("AuthorHelper", sb.toString());
                if (inputStream != null) {
                    // The first file that opens is returned as UTF-8 HTML, whatever the file
                    // actually contains.
                    return new WebResourceResponse("text/html", "UTF-8", inputStream);
                }
            }
            i = next;
        }
        return null;
    }
}
