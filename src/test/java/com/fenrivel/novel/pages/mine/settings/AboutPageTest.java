package com.fenrivel.novel.pages.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mine.menu.items.AboutEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mine menu's About entry, tapped, opens the About page through its route; the page shows the
 * app's version and its privacy policy and terms items, and its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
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
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> shown = new ArrayList<>();
        collect(root, shown);
        assertTrue(shown.toString(), shown.contains("V4.5.4"));
        assertTrue(shown.toString(), shown.contains(app.getString(ebooks.reader.mytopia.R.string.common_privacy_policy)));
        assertTrue(shown.toString(), shown.contains(app.getString(ebooks.reader.mytopia.R.string.common_terms_of_service)));

        page.findViewById(ebooks.reader.mytopia.R.id.about_back).performClick();
        assertTrue(page.isFinishing());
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
