package com.fenrivel.novel.pages.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.mine.menu.items.AboutEntry;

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
 * app's version and its privacy policy and terms items, and its back button closes it.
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
}
