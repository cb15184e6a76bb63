package com.fenrivel.novel.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.jalrimex.PelneFenHelper;
import app.report2.PageRecorder;
import app.widget.scheme.SchemeUri;

import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.splash.SplashActivity;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.NovelApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.LocalApiServer;

/**
 * A tapped push notification (its intent as the push configuration builds it) comes in at
 * AppSdkActivity; with the app open (past its age gate), the link it carries opens its page directly.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRouteTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aPushLinkOpensItsPage() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        // The user answered the first launch's age gate.
        PelneFenHelper.INSTANCE.onAgeConfirmed(AgeRange.Between_18_24, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(MainFragmentActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // pages the main page itself started
        }

        Intent push = new Intent(app, AppSdkActivity.class).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(SchemeUri.INSTANCE.bookDetailUri("7001", false, false)))
                .putExtra("from_notification", true).putExtra("msg_id", 1L).putExtra("push_source", "1");
        Robolectric.buildActivity(AppSdkActivity.class, push).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.detail.BookDetailActivity", started.getComponent().getClassName());
        assertEquals("7001", started.getStringExtra("bookId"));
        assertEquals("1", ((PageRecorder) started.getSerializableExtra("enter_from")).extraInfo.get("from_push"));
    }

    /** A web link with no scheme parameter, given while the app is open, closes the link page and opens nothing. */
    @Test
    public void aWebLinkWithoutItsSchemeOpensNothing() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        PelneFenHelper.INSTANCE.onAgeConfirmed(AgeRange.Between_18_24, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(MainFragmentActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // pages the main page itself started
        }

        Intent link = new Intent(app, AppSdkActivity.class).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://www.reader-one.example/share?book_id=7001"));
        AppSdkActivity page = Robolectric.buildActivity(AppSdkActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A link to a main tab that names where it came from, given to the open main page, switches to that tab. */
    @Test
    public void aTabLinkWithItsEntryOpensTheTab() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        PelneFenHelper.INSTANCE.onAgeConfirmed(AgeRange.Between_18_24, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<MainFragmentActivity> main = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        main.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse(SchemeUri.INSTANCE.mainTabUriWithTab("bookshelf", false) + "&enter_from=push")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, main.get().currentTab);
    }

    /** With the app not running, a link given to AppSdkActivity opens its page once the splash is done. */
    @Test
    public void aLinkOnAColdStartOpensItsPageAfterTheSplash() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        // A user past the age gate, with no page of the app open (an earlier test may have opened one).
        NovelApplication.appOpened = false;
        NovelApplication.mainActivityAlive = false;
        PelneFenHelper.INSTANCE.onAgeConfirmed(AgeRange.Between_18_24, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent link = new Intent(app, AppSdkActivity.class).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(SchemeUri.INSTANCE.bookDetailUri("7002", false, false)));
        Robolectric.buildActivity(AppSdkActivity.class, link).setup();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, started).setup();
        // The splash waits on its timers before it opens the next page.
        for (int i = 0; i < 10 && (started = shadowOf(app).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("com.fenrivel.novel.pages.detail.BookDetailActivity", started.getComponent().getClassName());
        assertEquals("7002", started.getStringExtra("bookId"));
    }
}
