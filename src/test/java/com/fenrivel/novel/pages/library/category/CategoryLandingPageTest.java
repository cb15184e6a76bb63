package com.fenrivel.novel.pages.library.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.navigation.AppNavigator;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import e.books.reading.apps.ShownTexts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

/**
 * A book's category, tapped on its detail page (AppNavigator.openCategoryTabDetail), opens the
 * category landing page through its route; the page lists the books of that category from the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryLandingPageTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aBooksCategoryOpensItsLandingPage() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        // category.json: category 103 is Mystery, which holds book 7003.
        AppNavigator.INSTANCE.openCategoryTabDetail(app, 103, "click_page_category", null, 0, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoryTabActivity.class.getName(), started.getComponent().getClassName());

        CategoryTabActivity page = Robolectric.buildActivity(CategoryTabActivity.class, started).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("Night Shift at the Starlight Diner"); i++) {
            Thread.sleep(100);
            shown = texts(page.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.contains("Mystery"));
        assertTrue(shown.toString(), shown.contains("Night Shift at the Starlight Diner"));
    }

    /** A category's link (route //categoryDetail) opens its detail page: the categories as tabs, its books listed. */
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
            if (((android.widget.TextView) page.tagRadioGroup.getChildAt(i)).getText().toString().equals("Ongoing")) {
                page.tagRadioGroup.getChildAt(i).performClick();
            }
        }
        for (int i = 0; i < 100 && shown.contains("Night Shift at the Starlight Diner"); i++) {
            Thread.sleep(100);
            shown = texts(page.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.contains("Mystery") && !shown.contains("Night Shift at the Starlight Diner"));
    }

    /** The texts the page shows, after a layout pass at the screen's size. */
    private static List<String> texts(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShownTexts.of(root);
    }
}
