package com.fenrivel.novel.pages.webview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.navigation.AppNavigator;

import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.ShownTexts;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import server.LocalApiServer;

/**
 * A web link opens WebViewActivity on the local server's page; the bridge call that the page's
 * script makes (Robolectric runs no JS, so the test hands the same message to the page's bridge
 * interface) reaches the app's getUserInfo handler, whose answer goes back to the page's callback:
 * no one is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** While a web link's page loads, the page shows no network error over itself (its status shows only on an error). */
    @Test
    public void aLoadingPageShowsNoNetworkError() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AppNavigator.openSchema(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/web/account.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> shown = ShownTexts.of(activity.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains(activity.getString(ebooks.reader.mytopia.R.string.common_errors_network)));
    }

    @Test
    public void thePagesBridgeCallIsAnsweredByTheApp() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        String url = System.getProperty("app.server") + "/web/account.html";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        AppNavigator.openSchema(app, url);
        Intent started = shadowOf(app).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith(url));

        String html;
        try (InputStream in = new URL(web.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher call = Pattern.compile("NativeBridge\\.call\\('(.*?)'\\)").matcher(html);
        assertTrue(call.find());
        Object bridge = web.getJavascriptInterface("NativeBridge");
        Method method = bridge.getClass().getMethod("call", String.class);
        method.setAccessible(true);
        method.invoke(bridge, call.group(1));
        shadowOf(Looper.getMainLooper()).idle();

        String answer = web.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("NativeBridge_onCallback(\"account_user\",{\"code\":1"));
        assertTrue(answer, answer.contains("\"is_login\":0"));
    }

    /** A page that shows its loading twice and then hides it is left with no loading over it. */
    @Test
    public void hideLoadingLeavesNoLoadingShown() throws Exception {
        WebViewActivity activity = openAccountPage();
        call(activity, "showLoading", "{}", "l1");
        call(activity, "showLoading", "{}", "l2");
        call(activity, "hideLoading", "{}", "h");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    /** A memory write past the page storage's limit (500 KB) empties it; the same write then fits. */
    @Test
    public void memoryStorageTakesAWriteAgainOnceEmptied() throws Exception {
        WebViewActivity activity = openAccountPage();
        String data = new String(new char[200000]).replace('\0', 'x');
        String write = "{\"key\":\"%s\",\"disk_storage\":false,\"data\":\"" + data + "\"}";
        assertTrue(call(activity, "setStorage", String.format(write, "first"), "s1").contains("\"status\":0"));
        assertTrue(call(activity, "setStorage", String.format(write, "second"), "s2").contains("\"status\":1"));
        assertTrue(call(activity, "setStorage", String.format(write, "second"), "s3").contains("\"status\":0"));
    }

    /** A book kept here whose server count (12 chapters) passed the count it had when kept (10), with its update flag, is reported updated to the page. */
    @Test
    public void aKeptBookWithNewChaptersIsReportedUpdated() throws Exception {
        WebViewActivity activity = openAccountPage();
        app.book.db.Book book = new app.book.db.Book("7001");
        book.updateStatus = "1";
        book.lastSerialCount = "10";
        book.serialCount = "12";
        com.fenrivel.novel.db.DBManager.insertBook(app.account.AccountManager.getInstance().getUserId(), book);
        String answer = call(activity, "isBookUpdate", "{\"bookId\":\"7001\"}", "u1");
        assertTrue(answer, answer.contains("\"result\":true"));
    }

    /** The local server's account page, opened from its web link. */
    private WebViewActivity openAccountPage() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AppNavigator.openSchema(app, System.getProperty("app.server") + "/web/account.html");
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Hands the page's bridge a call as its script makes one and returns the page's callback for it. */
    private static String call(WebViewActivity activity, String func, String params, String id) throws Exception {
        ShadowWebView web = shadowOf(activity.webView);
        Object bridge = web.getJavascriptInterface("NativeBridge");
        Method method = bridge.getClass().getMethod("call", String.class);
        method.setAccessible(true);
        method.invoke(bridge, "{\"func\":\"" + func + "\",\"params\":" + params + ",\"__callback_id\":\"" + id + "\"}");
        String answer = "";
        for (int i = 0; i < 50 && !answer.contains("(\"" + id + "\""); i++) {
            Thread.sleep(i == 0 ? 0 : 100);
            shadowOf(Looper.getMainLooper()).idle();
            answer = String.valueOf(web.getLastEvaluatedJavascript());
        }
        return answer;
    }
}
