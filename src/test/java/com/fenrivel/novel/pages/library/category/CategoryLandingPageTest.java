package com.fenrivel.novel.pages.library.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.image.ScreenUtils;
import app.navigation.AppNavigator;

import com.fenrivel.baselib.widget.tab.verticaltab.TabView;
import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import e.books.reading.apps.InkContrast;
import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.LocalApiServer;

/**
 * A book's category, tapped on its detail page (AppNavigator.openCategoryTabDetail), opens the
 * category landing page through its route; the page opens on that category with its books from
 * the server, and a tap on each side tab lists that category's books, where a tap on a book opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryLandingPageTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aBooksCategoryOpensItsLandingPage() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        // category.json: category 102 is Fantasy, which holds book 7002; Fiction (the first) holds 7001 too.
        AppNavigator.INSTANCE.openCategoryTabDetail(app, 102, "click_page_category", null, 0, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoryTabActivity.class.getName(), started.getComponent().getClassName());

        CategoryTabActivity page = Robolectric.buildActivity(CategoryTabActivity.class, started).setup().get();
        assertEquals(List.of("Iron Orchard"), shownOnce(page, List.of("Iron Orchard")));

        // A tap on each side tab lists that category's books, and a tap on its first book opens that book.
        VerticalSlidingTabLayout tabs = page.findViewById(ebooks.reader.mytopia.R.id.tab_layout);
        List<List<String>> books = List.of(List.of("The Lighthouse Keeper's Daughter", "Iron Orchard", "Night Shift at the Starlight Diner",
                "Small Gods of the Kitchen"), List.of("The Lighthouse Keeper's Daughter"), List.of("Iron Orchard"), List.of("Night Shift at the Starlight Diner"));
        List<String> firstBookIds = List.of("7001", "7001", "7002", "7003");
        for (int i = 0; i < books.size(); i++) {
            ScreenTouch.at(tabs.getTabAt(i));
            assertEquals(books.get(i), shownOnce(page, books.get(i)));
            ScreenTouch.at(onScreen(page.getWindow().getDecorView(), books.get(i).get(0)));
            Intent book = shadowOf(app).getNextStartedActivity();
            assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
            assertEquals(firstBookIds.get(i), book.getStringExtra("bookId"));
        }
        // The page's back arrow leaves it.
        ScreenTouch.at(page.findViewById(ebooks.reader.mytopia.R.id.icon_back));
        assertTrue(page.isFinishing());
    }

    /** A comic's category (books.json: 7101, Adventure; its detail page opens it with the comics' genre, 1) lands on the comics' Adventure, its side tab selected. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aComicsCategoryLandsOnItsSideTab() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        AppNavigator.INSTANCE.openCategoryTabDetail(app, 105, "click_page_category", null, 1, null);
        CategoryTabActivity page = Robolectric.buildActivity(CategoryTabActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("Paper Lanterns"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown.clear();
            onScreenViews(page.getWindow().getDecorView(), new ArrayList<>()).forEach(text -> shown.add(((TextView) text).getText().toString()));
        }
        assertTrue(shown.toString(), shown.containsAll(List.of("Comics", "Adventure", "Paper Lanterns")) && !shown.contains("Voices from the Lantern Road"));
        TabView adventure = (TabView) onScreen(page.getWindow().getDecorView(), "Adventure").getParent().getParent();
        assertTrue(adventure.isChecked());
    }

    /** The text view showing text that lies on the screen. */
    private static View onScreen(View view, String text) {
        for (View shown : onScreenViews(view, new ArrayList<>())) {
            if (((TextView) shown).getText().toString().equals(text)) {
                return shown;
            }
        }
        return null;
    }

    /** The books on screen (not on the pages beside the shown one) once they are those named (or after 10 s). */
    private static List<String> shownOnce(Activity page, List<String> books) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.equals(books); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = new ArrayList<>();
            for (View text : onScreenViews(page.getWindow().getDecorView(), new ArrayList<>())) {
                shown.add(((TextView) text).getText().toString());
            }
            shown.retainAll(List.of("The Lighthouse Keeper's Daughter", "Iron Orchard", "Night Shift at the Starlight Diner", "Small Gods of the Kitchen"));
        }
        return shown;
    }

    /** The text views under view that lie on the screen (a pager's other pages lie beside it). */
    private static List<View> onScreenViews(View view, List<View> texts) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view instanceof TextView && at[0] >= 0 && at[0] < view.getRootView().getWidth()) {
            texts.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            onScreenViews(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /**
     * A category's link (route //categoryDetail) opens its detail page: the categories as tabs, its books listed; its top row,
     * the back arrow, lies below the see-through status bar and leaves the page.
     */
    @Test
    public void aCategoryLinkOpensItsDetailPage() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        modules.infra.router.Router.open(app, "//categoryDetail?categoryId=103");
        Intent started = shadowOf(app).getNextStartedActivity();
        NewCategoryDetailActivity page = Robolectric.buildActivity(NewCategoryDetailActivity.class, started).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("Night Shift at the Starlight Diner"); i++) {
            Thread.sleep(100);
            shown = texts(page.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.containsAll(List.of("Romance", "Mystery", "Night Shift at the Starlight Diner")));

        // The Ongoing filter keeps the unfinished books: Mystery's one book is finished.
        for (int i = 0; i < page.tagRadioGroup.getChildCount(); i++) {
            if (((TextView) page.tagRadioGroup.getChildAt(i)).getText().toString().equals("Ongoing")) {
                page.tagRadioGroup.getChildAt(i).performClick();
            }
        }
        for (int i = 0; i < 100 && shown.contains("Night Shift at the Starlight Diner"); i++) {
            Thread.sleep(100);
            shown = texts(page.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.contains("Mystery") && !shown.contains("Night Shift at the Starlight Diner"));

        int[] place = new int[2];
        page.arrowDownImage.getLocationInWindow(place);
        assertTrue(String.valueOf(place[1]), place[1] >= ScreenUtils.getStatusBarHeight(page));
        ScreenTouch.at(page.arrowDownImage);
        assertTrue(page.isFinishing());
    }

    /**
     * Unselected tabs read on their page: a category link's side-scrolling tabs beside the selected first (Fiction),
     * and the landing page's top tab beside the selected Novels (Comics).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unselectedTabsRead() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        modules.infra.router.Router.open(app, "//categoryDetail?categoryId=100");
        NewCategoryDetailActivity detail = Robolectric.buildActivity(NewCategoryDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && !texts(detail.getWindow().getDecorView()).contains("Comedy"); i++) {
            Thread.sleep(100);
        }
        List<TextView> tabs = new ArrayList<>();
        for (String tab : List.of("Romance", "Fantasy", "Mystery", "Comedy")) {
            tabs.add((TextView) onScreen(detail.getWindow().getDecorView(), tab));
        }
        float contrast = InkContrast.lowest(tabs);
        assertTrue("contrast " + contrast, contrast >= 3);

        AppNavigator.INSTANCE.openCategoryTabDetail(app, 102, "click_page_category", null, 0, null);
        CategoryTabActivity landing = Robolectric.buildActivity(CategoryTabActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shownOnce(landing, List.of("Iron Orchard"));
        contrast = InkContrast.lowest(List.of((TextView) onScreen(landing.getWindow().getDecorView(), "Comics")));
        assertTrue("contrast " + contrast, contrast >= 3);
    }

    /** The landing page's book lines (the line under a book's name) read on the page (contrast 3 or more). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBookLinesRead() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        AppNavigator.INSTANCE.openCategoryTabDetail(app, 102, "click_page_category", null, 0, null);
        CategoryTabActivity landing = Robolectric.buildActivity(CategoryTabActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shownOnce(landing, List.of("Iron Orchard"));
        View row = (View) onScreen(landing.getWindow().getDecorView(), "Iron Orchard").getParent();
        float contrast = InkContrast.lowest(List.of((TextView) row.findViewById(ebooks.reader.mytopia.R.id.tv_book_des)));
        assertTrue("contrast " + contrast, contrast >= 3);
    }

    /** The texts the page shows, after a layout pass at the screen's size. */
    private static List<String> texts(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShownTexts.of(root);
    }
}
