package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.account.AccountManager2;
import app.account.LoginSourceType;
import app.gender.pref.GenderPreferenceHelper;
import app.image.ScreenUtils;
import app.media.viewer.ImageData;
import app.mine.LoginDialog;
import app.mine.menu.items.ReadingPreferenceEntry;
import app.report2.PageRecorder;
import app.widget.scheme.SchemeUri;

import com.fenrivel.novel.gender.preference.GenderPreferenceActivity;
import com.fenrivel.novel.pages.library.offshelf.BookOffShelfActivity;
import com.fenrivel.novel.pages.mine.HalfLoginActivity;
import com.fenrivel.novel.preview.NormalPreviewImageActivity;
import com.fenrivel.novel.rpc.model.NovelGender;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import ebooks.reader.mytopia.R;

import modules.infra.router.RouteBuilder;
import modules.infra.router.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

/**
 * From the app's start (its launch tasks fill the route table), a link of the app's scheme opens the page its route names, a web link the web page;
 * the routes the app's pages build open the pages mapped to them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNavigatorRouteTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void aLinkOpensThePageOfItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        AppNavigator.openSchema(app, SchemeUri.scheme + "://search?source=push");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.search.SearchActivity", started.getComponent().getClassName());
        assertEquals("push", started.getStringExtra("source"));

        AppNavigator.openSchema(app, "https://example.com/help");

        started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.fenrivel.novel.pages.webview.WebViewActivity", started.getComponent().getClassName());
        assertEquals("https://example.com/help", started.getStringExtra("url"));

        // The links of the age pages' terms (app.pelnefen, app.jalrimex) carry other schemes.
        for (String link : List.of("novelapp://webview?url=https%3A%2F%2Fapi.novelapp.example%2Fpage%2Fservice-terms%2Findex.html",
                "readerapp8481://webview?url=https%3A%2F%2Fapi.reader.example%2Freaderapp%2Ffeoffline%2Fnovelapp%2Fpage%2Fservice-terms%2Findex.html")) {
            AppNavigator.openSchema(app, link);
            started = shadowOf(app).getNextStartedActivity();
            assertEquals(link, "com.fenrivel.novel.pages.webview.WebViewActivity", started.getComponent().getClassName());
            assertTrue(started.getStringExtra("url"), started.getStringExtra("url").endsWith("/page/service-terms/index.html"));
        }
    }

    /**
     * The routes that the shelf's off-shelf book and the reader's chapter-end picture open each
     * start their page, which shows what it is given: the off-shelf page its words and the books
     * the server recommends instead.
     */
    @Test
    public void theOffShelfAndPreviewRoutesOpenTheirPages() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        AppNavigator.INSTANCE.openBookOffShelf(app, "7003", "Night Shift at the Starlight Diner", "bookshelf", 1, null);
        Activity offShelf = Robolectric.buildActivity(BookOffShelfActivity.class, started(app, BookOffShelfActivity.class)).setup().get();
        List<String> shown = ShownTexts.of(offShelf.getWindow().getDecorView());
        for (int i = 0; i < 100 && !shown.contains("You may also like"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShownTexts.of(offShelf.getWindow().getDecorView());
        }
        // plans.json's default plan: the other books of books.json.
        assertTrue(shown.toString(), shown.containsAll(List.of(app.getString(R.string.book_unavailable_text), "You may also like",
                "The Lighthouse Keeper's Daughter")));

        // As ChapterEndPicBlock opens the picture it shows.
        RouteBuilder preview = Router.buildRoute(app, "//preview");
        preview.intent.putExtra("current_image_index", 0);
        preview.intent.putExtra("image_data_resource", new ArrayList<>(List.of(new ImageData("http://127.0.0.1/cover/7003.png", 0, 0, 0, 300, 400))));
        preview.open();
        NormalPreviewImageActivity page = Robolectric.buildActivity(NormalPreviewImageActivity.class, started(app, NormalPreviewImageActivity.class)).setup().get();
        assertFalse(page.isFinishing());
        assertEquals(1, page.photoViewPager.getAdapter().getCount());
    }

    /**
     * The mine tab's reading preference row opens its page (route //genderPreference), which shows
     * both choices below the status bar; the one saved there goes to the server and is shown chosen when the page opens
     * again.
     */
    @Test
    public void aSavedReadingPreferenceIsShownAgain() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        new ReadingPreferenceEntry(app).clickListener.onItemClick(null, null, 0);
        Activity page = Robolectric.buildActivity(GenderPreferenceActivity.class, started(app, GenderPreferenceActivity.class)).setup().get();
        List<String> shown = ShownTexts.of(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of(app.getString(R.string.reading_preference_male), app.getString(R.string.reading_preference_female))));
        // Its top row lies below the see-through status bar.
        int[] place = new int[2];
        page.findViewById(R.id.icon_back).getLocationInWindow(place);
        assertTrue(String.valueOf(place[1]), place[1] >= ScreenUtils.getStatusBarHeight(page));
        page.findViewById(R.id.male_container).performClick();
        page.findViewById(R.id.btn_save).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());

        new ReadingPreferenceEntry(app).clickListener.onItemClick(null, null, 0);
        page = Robolectric.buildActivity(GenderPreferenceActivity.class, started(app, GenderPreferenceActivity.class)).setup().get();
        assertTrue(page.findViewById(R.id.male_check_box).isSelected());
        assertFalse(page.findViewById(R.id.female_check_box).isSelected());
    }

    /**
     * Opened by a coin task's link (withTask=1 and the task's key), the page saves a first reading preference, asks the
     * task to finish and closes.
     */
    @Test
    public void aFirstPreferenceSavedForACoinTaskClosesThePage() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // No preference saved yet (another case may have saved one).
        clearReadingPreference();

        AppNavigator.openSchema(app, SchemeUri.scheme + "://genderPreference?withTask=1&taskKey=reading_preference");
        Activity page = Robolectric.buildActivity(GenderPreferenceActivity.class, started(app, GenderPreferenceActivity.class)).setup().get();
        page.findViewById(R.id.female_container).performClick();
        page.findViewById(R.id.btn_save).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        assertEquals(NovelGender.FEMALE, AccountManager2.getInstance().getGender());
        // The account outlives the case: leave no preference for the other cases.
        clearReadingPreference();
    }

    private static void clearReadingPreference() throws InterruptedException {
        GenderPreferenceHelper.getInstance().saveGenderPreference(false, false, false, null, null);
        for (int i = 0; i < 100 && AccountManager2.getInstance().getGender() != NovelGender.UNKNOWN; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(NovelGender.UNKNOWN, AccountManager2.getInstance().getGender());
    }

    /**
     * On the reading preference page, with nothing chosen, Confirm is off: touched, it saves nothing and the page stays.
     * Female touched shows chosen, its word reading on its chosen ground (contrast 3 or more), and turns Confirm on:
     * Confirm's grounds off and on tell the two states apart, and its word reads on both.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theChosenPreferenceReads() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        new ReadingPreferenceEntry(app).clickListener.onItemClick(null, null, 0);
        Activity page = Robolectric.buildActivity(GenderPreferenceActivity.class, started(app, GenderPreferenceActivity.class)).setup().get();
        ShownTexts.of(page.getWindow().getDecorView());
        TextView confirm = page.findViewById(R.id.btn_save);
        int off = ShownTexts.groundOf(confirm);
        float offContrast = e.books.reading.apps.InkContrast.lowest(List.of(confirm));
        ScreenTouch.at(confirm);
        assertFalse(confirm.isEnabled() || page.isFinishing() || ShadowDialog.getLatestDialog() != null);

        ScreenTouch.at(page.findViewById(R.id.female_container));
        assertTrue(page.findViewById(R.id.female_check_box).isSelected());
        TextView female = (TextView) ShownTexts.shown(page.getWindow().getDecorView(), app.getString(R.string.reading_preference_female));
        float contrast = e.books.reading.apps.InkContrast.lowest(List.of(female));
        assertTrue("contrast " + contrast, contrast >= 3);
        assertTrue(confirm.isEnabled());
        int on = ShownTexts.groundOf(confirm);
        float onContrast = e.books.reading.apps.InkContrast.lowest(List.of(confirm));
        assertTrue(Integer.toHexString(off) + " / " + Integer.toHexString(on), ShownTexts.ratio(off, on) >= 1.5);
        assertTrue(offContrast + " / " + onContrast, Math.min(offContrast, onContrast) >= 3);
    }

    /**
     * A login asked for in half screen opens the half login page, whose login dialog shows its title, subtitle and the
     * words of its sign-in buttons (not the more row it hides); no one is signed in.
     */
    @Test
    public void aHalfLoginOpensItsDialog() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        PageRecorder recorder = new PageRecorder("mine", "login", "entrance");
        recorder.extraInfo.put("is_half", "1");
        AppNavigator.openPageRecord(app, recorder, LoginSourceType.UNKNOWN);
        shown(app, HalfLoginActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog && dialog.isShowing());
        List<String> shown = ShownTexts.of(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of(app.getString(R.string.login_page_title), app.getString(R.string.login_page_subtitle2),
                app.getString(R.string.login_fb), app.getString(R.string.login_google), app.getString(R.string.login_email),
                app.getString(R.string.login_tiktok), app.getString(R.string.login_twitter))));
        assertFalse(shown.contains(app.getString(R.string.login_more)));
        assertFalse(AccountManager2.getInstance().isLogin());
    }

    /** The intent the last route started, which must open a page of that class. */
    private static Intent started(Application app, Class<? extends Activity> page) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The page the last route started, which must be of that class, set up; the texts it shows. */
    private static List<String> shown(Application app, Class<? extends Activity> page) {
        Activity activity = Robolectric.buildActivity(page, started(app, page)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ShownTexts.of(activity.getWindow().getDecorView());
    }
}
