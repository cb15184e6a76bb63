package com.fenrivel.novel.pages.library.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.category.ui.model.RuleValueCache;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalApiServer;

/**
 * The main page's category tab, tapped in its tab bar: the category page asks the server for the
 * category tab (tab_type 1) and lists the books of its first category; another category, its side
 * tab tapped, lists its own books from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
        // The filter picked is kept for the app's process (RuleValueCache); each test starts as a new process.
        RuleValueCache.getInstance().ruleValues.clear();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theCategoryTabListsBooks() throws Exception {
        MainFragmentActivity main = openTheCategoryTab();

        // category.json: the first category (Fiction) holds the four books of books.json.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("Iron Orchard"); i++) {
            Thread.sleep(100);
            shown = texts(main);
        }
        assertTrue(shown.toString(), shown.contains("Fiction"));
        assertTrue(shown.toString(), shown.contains("The Lighthouse Keeper's Daughter"));

        // Another category, its side tab tapped, loads its own books from the server (Mystery, the fourth: book 7003).
        ScreenTouch.at(((VerticalSlidingTabLayout) main.findViewById(ebooks.reader.mytopia.R.id.tab_layout)).getTabAt(3));
        List<String> mysteryPage = pageTexts(main, 3, page -> page.contains("Night Shift at the Starlight Diner"));
        assertTrue(mysteryPage.toString(), mysteryPage.contains("Night Shift at the Starlight Diner"));
        assertFalse(mysteryPage.toString(), mysteryPage.contains("Iron Orchard"));
    }

    /**
     * The tab's filter (the category list's filters, category.json) shows its value; touched, its pop-up lists
     * the values, and a value touched lists the first category's books of that status (Fiction's ongoing: 7002, 7004).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theCategoryTabsFilterListsTheBooksOfAStatus() throws Exception {
        MainFragmentActivity main = openTheCategoryTab();
        pageTexts(main, 0, page -> page.contains("The Lighthouse Keeper's Daughter"));

        View filter = main.findViewById(ebooks.reader.mytopia.R.id.filter_layout);
        assertEquals(List.of("All"), shownIn(filter));
        ScreenTouch.at(filter);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(List.of("All", "Ongoing", "Completed"), shownIn(popup));
        RecyclerView rows = popup.findViewById(ebooks.reader.mytopia.R.id.filter_list);
        ScreenTouch.at(rows.getChildAt(1));

        assertEquals(List.of("Ongoing"), shownIn(filter));
        List<String> ongoing = pageTexts(main, 0, page -> page.contains("Iron Orchard") && !page.contains("The Lighthouse Keeper's Daughter"));
        assertTrue(ongoing.toString(), ongoing.containsAll(List.of("Iron Orchard", "Small Gods of the Kitchen"))
                && !ongoing.contains("The Lighthouse Keeper's Daughter") && !ongoing.contains("Night Shift at the Starlight Diner"));
    }

    /**
     * A filter value that keeps none of a category's books (Adventure's one book, 7005, is finished) shows the page's
     * empty state, whose animation (common_nocontent.json) loads from the app's assets instead of throwing.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFilterWithNoBooksShowsTheEmptyState() throws Exception {
        MainFragmentActivity main = openTheCategoryTab();
        pageTexts(main, 0, page -> page.contains("The Lighthouse Keeper's Daughter"));
        ScreenTouch.at(((VerticalSlidingTabLayout) main.findViewById(ebooks.reader.mytopia.R.id.tab_layout)).getTabAt(5));
        pageTexts(main, 5, page -> page.contains("Voices from the Lantern Road"));

        ScreenTouch.at(main.findViewById(ebooks.reader.mytopia.R.id.filter_layout));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ScreenTouch.at(((RecyclerView) popup.findViewById(ebooks.reader.mytopia.R.id.filter_list)).getChildAt(1));

        List<String> empty = pageTexts(main, 5, page -> page.contains("Nothing here yet"));
        assertTrue(empty.toString(), empty.contains("Nothing here yet") && !empty.contains("Voices from the Lantern Road"));
        LottieAnimationView animation = page(main, 5).findViewById(ebooks.reader.mytopia.R.id.error_image_lottie);
        for (int i = 0; i < 50 && animation.getComposition() == null; i++) {
            Thread.sleep(100);
            texts(main);
        }
        assertNotNull(animation.getComposition());
    }

    /** Starts the local server and the app's main page, and taps the category tab in its tab bar. */
    private MainFragmentActivity openTheCategoryTab() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.getTabLayout().tabsContainer.getChildAt(main.tabToPosition(3)).performClick();
        return main;
    }

    /** The texts of the category page at position once they are as done says (or after 10 s). */
    private static List<String> pageTexts(MainFragmentActivity main, int position, Predicate<List<String>> done) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !done.test(texts); i++) {
            Thread.sleep(100);
            texts(main);
            texts.clear();
            View page = page(main, position);
            if (page != null) {
                ShownTexts.collect(page, texts);
            }
        }
        return texts;
    }

    /** The category page at position, or null while the pager doesn't hold it. */
    private static View page(MainFragmentActivity main, int position) {
        ViewPager2 categories = main.findViewById(ebooks.reader.mytopia.R.id.content_vp);
        return categories == null ? null : ((RecyclerView) categories.getChildAt(0)).getLayoutManager().findViewByPosition(position);
    }

    /** The texts shown under view, as its window lays it out. */
    private static List<String> shownIn(View view) {
        List<String> texts = new ArrayList<>();
        ShownTexts.collect(view, texts);
        return texts;
    }

    /** The texts the page shows, after a layout pass at the screen's size. */
    private static List<String> texts(MainFragmentActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShownTexts.of(main.getWindow().getDecorView());
    }
}
