package com.fenrivel.novel.pages.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mine.menu.items.AboutEntry;

import com.fenrivel.baselib.widget.titlebar.TitleBar;
import com.fenrivel.novel.pages.webview.WebViewActivity;

import java.util.List;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mine menu's About entry, tapped, opens the About page through its route; the page shows the
 * app's version and its privacy policy and terms items, and its back button closes it; its privacy policy item opens
 * the web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AboutPageTest {

    @Test
    public void theAboutEntryOpensTheAboutPage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        AboutEntry entry = new AboutEntry(app);
        entry.clickListener.onItemClick(null, entry, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = ShownTexts.of(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("V4.5.4"));
        assertTrue(shown.toString(), shown.contains(app.getString(ebooks.reader.mytopia.R.string.common_privacy_policy)));
        assertTrue(shown.toString(), shown.contains(app.getString(ebooks.reader.mytopia.R.string.common_terms_of_service)));

        ScreenTouch.at(page.findViewById(ebooks.reader.mytopia.R.id.about_back));
        assertTrue(page.isFinishing());
    }

    /**
     * About's privacy policy row opens the web page: its bar shows a back arrow at its start, and the web view fills the
     * room under the bar to the window's foot; the arrow, touched at its place, closes the page.
     */
    @Test
    public void thePrivacyPolicyRowOpensTheWebPageUnderItsBar() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AboutEntry entry = new AboutEntry(app);
        entry.clickListener.onItemClick(null, entry, 0);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = about.findViewById(ebooks.reader.mytopia.R.id.aboutList);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the rows' click throttle
        ScreenTouch.at(rows.getChildAt(0));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TitleBar bar = web.findViewById(ebooks.reader.mytopia.R.id.webview_titlebar);
        android.widget.TextView back = bar.getLeftView();
        View page = web.findViewById(ebooks.reader.mytopia.R.id.webview_placeholder);
        int[] barAt = new int[2], backAt = new int[2], pageAt = new int[2];
        bar.getLocationInWindow(barAt);
        back.getLocationInWindow(backAt);
        page.getLocationInWindow(pageAt);
        assertEquals(barAt[0], backAt[0]);
        assertTrue(back.getCompoundDrawables()[0] != null);
        assertEquals(barAt[1] + bar.getHeight(), pageAt[1]);
        assertEquals(List.of(1080, web.getWindow().getDecorView().getHeight()), List.of(page.getWidth(), pageAt[1] + page.getHeight()));
        ScreenTouch.at(back);
        assertTrue(web.isFinishing());
    }
}
