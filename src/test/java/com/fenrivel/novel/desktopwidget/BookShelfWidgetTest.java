package com.fenrivel.novel.desktopwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.account.AccountManager2;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.image.ShadowNativeMemoryChunk;
import app.image.ShadowPooledBitmapFactory;
import app.jalrimex.PelneFenHelper;
import app.launch.LaunchTypeHelper;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;

import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import com.fenrivel.novel.desktopwidget.bookshelf.BookShelfWidgetProvider;
import com.fenrivel.novel.desktopwidget.singlebook.SingleBookWidgetBigProvider;
import com.fenrivel.novel.desktopwidget.singlebook.SingleBookWidgetSmallProvider;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.pages.splash.SplashActivity;
import com.fenrivel.novel.push.AppSdkActivity;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.NovelApplication;
import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import ebooks.reader.mytopia.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.xmlpull.v1.XmlPullParser;

import server.LocalApiServer;

/**
 * The bookshelf widget placed on the home screen shows the shelf: a book with a cover shows it and
 * its reading progress, a slot without one offers "add"; a touch on a book goes to the app's scheme
 * entry, which, with the app not open, starts the splash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BookShelfWidgetTest.ShadowProviderUpdates.class)
public class BookShelfWidgetTest {

    /** As the platform does: views pushed for a provider go to each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class ShadowProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * A launcher lists the app's widgets as the platform finds them: the receivers of the widget
     * update, each with its provider info (the layout it starts with and its size).
     */
    @Test
    public void aLauncherListsTheThreeWidgets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Integer> layouts = new HashMap<>();
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA)) {
            XmlResourceParser info = app.getResources().getXml(receiver.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            while (info.next() != XmlPullParser.START_TAG) {
            }
            assertEquals("appwidget-provider", info.getName());
            assertTrue(info.getAttributeValue(ANDROID, "minWidth").endsWith("dip"));
            layouts.put(receiver.activityInfo.name, info.getAttributeResourceValue(ANDROID, "initialLayout", 0));
        }
        assertEquals(Map.of(BookShelfWidgetProvider.class.getName(), R.layout.app_widget_book_shelf,
                SingleBookWidgetBigProvider.class.getName(), R.layout.app_widget_single_book_big,
                SingleBookWidgetSmallProvider.class.getName(), R.layout.app_widget_single_book_small), layouts);
    }

    /** The local server's shelf holds 7001 (books.json: no cover); the user adds 7003, which has one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {ShadowNativeMemoryChunk.class, ShadowPooledBitmapFactory.class}, instrumentedPackages = {"com.facebook.imagepipeline.memory", "app.widget.bookshelf"})
    public void aTapOnTheWidgetOpensTheApp() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        // A fresh start (no page of the app open; an earlier test may have opened one) of a user who
        // answered the age gate.
        NovelApplication.appOpened = false;
        PelneFenHelper.INSTANCE.onAgeConfirmed(AgeRange.Between_18_24, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        BookShelfManager.getInstance().addBookshelf(AccountManager2.getInstance().getUserIdString(),
                Collections.singletonList(new BookHistoryDraft("7003", BookKind.READ))).blockingAwait();

        // Placed, the widget takes its first update (APPWIDGET_UPDATE) and shows the shelf.
        ShadowAppWidgetManager widgets = Shadow.extract(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(BookShelfWidgetProvider.class, R.layout.app_widget_book_shelf);
        View widget = widgets.getViewFor(id);
        for (int i = 0; i < 100 && widget.findViewById(R.id.book_shelf_widget_cover_1).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            widget = widgets.getViewFor(id);
        }
        assertEquals(View.GONE, widget.findViewById(R.id.book_shelf_widget_init).getVisibility());
        // 7003's cover, cut to the cover's place (64 x 92 dp), with its progress: no chapter read of three.
        ImageView cover = widget.findViewById(R.id.book_shelf_widget_cover_1);
        Bitmap shown = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        assertEquals(64 / 92f, shown.getWidth() / (float) shown.getHeight(), 0.01f);
        ProgressBar progress = widget.findViewById(R.id.book_shelf_widget_progress_1);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(List.of(3, 0), List.of(progress.getMax(), progress.getProgress()));
        assertEquals(View.GONE, widget.findViewById(R.id.book_shelf_widget_add_1).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.book_shelf_widget_add_2).getVisibility());

        Robolectric.buildActivity(Activity.class).setup().get().setContentView(widget);
        ScreenTouch.at(cover);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppSdkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("BOOK_SHELF", started.getStringExtra("app_widget_type"));
        assertEquals("content", started.getStringExtra("app_widget_click_content"));

        Robolectric.buildActivity(AppSdkActivity.class, started).setup();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getBooleanExtra("is_from_scheme", false));
        assertEquals(started.getData(), LaunchTypeHelper.launchUri);
    }

    /**
     * The single-book widgets (big and small) placed by a user who has read nothing show the book
     * the server's one_book_widget plan recommends (books.json's best scored), and a tap on the book
     * opens it in the reader; once the user reads a book, they show that book, the last read.
     */
    @Test
    @Config(shadows = {ShadowNativeMemoryChunk.class, ShadowPooledBitmapFactory.class}, instrumentedPackages = "com.facebook.imagepipeline.memory")
    public void theSingleBookWidgetsShowTheRecommendedBookThenTheLastRead() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        // The app is open, so a tap goes straight to the book (the shelf widget's tap shows the start from the splash).
        NovelApplication.appOpened = true;
        PelneFenHelper.INSTANCE.onAgeConfirmed(AgeRange.Between_18_24, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAppWidgetManager widgets = Shadow.extract(AppWidgetManager.getInstance(app));
        int big = widgets.createWidget(SingleBookWidgetBigProvider.class, R.layout.app_widget_single_book_big);
        int small = widgets.createWidget(SingleBookWidgetSmallProvider.class, R.layout.app_widget_single_book_small);
        String chapter = app.getString(R.string.widget_coldstart_lastread) + app.getString(R.string.widget_coldstart_lastread_title, 1);
        String button = app.getString(R.string.widget_coldstart_continue_btn);
        assertEquals(List.of(chapter, "Night Shift at the Starlight Diner", button), shown(widgets, big, "Night Shift at the Starlight Diner"));
        assertEquals(List.of(chapter, "Night Shift at the Starlight Diner"), shown(widgets, small, "Night Shift at the Starlight Diner"));
        for (int id : new int[] {big, small}) {
            widgets.getViewFor(id).findViewById(R.id.fl_layout).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals("continue_read", started.getStringExtra("app_widget_click_content"));
            Robolectric.buildActivity(AppSdkActivity.class, started).setup();
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(ReaderActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("7003", page.getStringExtra("bookId"));
            // The reader opens the book (the link names no chapter) and a tap in its middle shows its menu.
            ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, page).setup().get();
            for (int i = 0; i < 100 && reader.getMReaderClient().frameController.getCurrentPageData() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout layout = reader.findViewById(R.id.reader_view);
            View pager = layout.getPager();
            long now = android.os.SystemClock.uptimeMillis();
            pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, pager.getWidth() / 2f, pager.getHeight() / 2f, 0));
            pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, pager.getWidth() / 2f, pager.getHeight() / 2f, 0));
            View add = null;
            for (int i = 0; i < 50 && add == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                add = layout.menuDialog.getAddBookshelfView();
            }
            assertTrue(layout.menuDialog.isShowing());
            assertTrue(add.isShown());
        }

        // The user then opens Small Gods of the Kitchen from the store: the reader shows its first chapter.
        AppNavigator.openReader(app, "7004", new PageRecorder("store", "book_list", "book"), BookCategory.NOVEL.getValue(), -100, false);
        Robolectric.buildActivity(ReaderActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals(List.of(chapter, "Small Gods of the Kitchen", button), shown(widgets, big, "Small Gods of the Kitchen"));
        assertEquals(List.of(chapter, "Small Gods of the Kitchen"), shown(widgets, small, "Small Gods of the Kitchen"));
    }

    /** The Lighthouse Keeper's Daughter (books.json: no cover), once read, takes the place of the recommended book. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {ShadowNativeMemoryChunk.class, ShadowPooledBitmapFactory.class}, instrumentedPackages = "com.facebook.imagepipeline.memory")
    public void theSingleBookWidgetsShowTheLastReadBookWithoutACover() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        PelneFenHelper.INSTANCE.onAgeConfirmed(AgeRange.Between_18_24, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAppWidgetManager widgets = Shadow.extract(AppWidgetManager.getInstance(app));
        int big = widgets.createWidget(SingleBookWidgetBigProvider.class, R.layout.app_widget_single_book_big);
        int small = widgets.createWidget(SingleBookWidgetSmallProvider.class, R.layout.app_widget_single_book_small);
        for (int id : new int[] {big, small}) {
            assertTrue(shown(widgets, id, "Night Shift at the Starlight Diner").contains("Night Shift at the Starlight Diner"));
        }

        AppNavigator.openReader(app, "7001", new PageRecorder("store", "book_list", "book"), BookCategory.NOVEL.getValue(), -100, false);
        Robolectric.buildActivity(ReaderActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        for (int id : new int[] {big, small}) {
            assertTrue(shown(widgets, id, "The Lighthouse Keeper's Daughter").contains("The Lighthouse Keeper's Daughter"));
        }
    }

    /** Runs the main looper until the widget shows the book (or 10 s pass); its texts, as a launcher that hosts it shows them. */
    private static List<String> shown(ShadowAppWidgetManager widgets, int id, String bookName) throws InterruptedException {
        View widget = widgets.getViewFor(id);
        for (int i = 0; i < 100 && !bookName.contentEquals(((TextView) widget.findViewById(R.id.book_name)).getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            widget = widgets.getViewFor(id);
        }
        if (widget.getParent() == null) {
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(widget);
        }
        return ShownTexts.of(widget);
    }
}
