package com.fenrivel.novel.pages.library.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.AppNavigator;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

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

    /** The texts the page shows, after a layout pass at the screen's size. */
    private static List<String> texts(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
