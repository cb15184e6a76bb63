/*
 * Binds three reasons into a RecyclerView in a bare activity, lays it out by hand and clicks its
 * rows. The test checks which row is selected by each row's text colour, and records every value
 * the adapter hands to its reason listener.
 */
package com.fenrivel.novel.feature.social.comment.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The comment report screen's reason list: a RecyclerView of the app's rows, one reason selected at a time. */
@RunWith(RobolectricTestRunner.class)
public class CommentReportReasonAdapterTest {

    @Test
    public void showsTheReasonsAndSelectsOneAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommentReportReasonAdapter adapter = new CommentReportReasonAdapter(activity, Arrays.asList("Spam", "Spoiler", "Rude"));
        List<Integer> reported = new ArrayList<>();
        adapter.reasonListener = reported::add;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Row 1 is the second reason, so its text is expected to read Spoiler.
        layOut(list);

        assertEquals(3, list.getChildCount());
        assertEquals("Spoiler", ((TextView) list.getChildAt(1).findViewById(R.id.tv_feedback_reason)).getText().toString());

        // Clicks row 1 and then row 2, so the selection moves and row 1 must go back to the plain
        // colour.
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        // Lays the list out again after the clicks so the rows rebind and the colours read below
        // show the new selection.
        layOut(list);
        int main = activity.getResources().getColor(R.color.color_main);
        assertEquals(main, ((TextView) list.getChildAt(2).findViewById(R.id.tv_feedback_reason)).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.color_000000),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_feedback_reason)).getCurrentTextColor());

        // Clicks the already selected row again; the expected 1, 1, 0 means each selecting click
        // passes 1 and this repeat passes 0.
        list.getChildAt(2).performClick();
        assertEquals(Arrays.asList(1, 1, 0), reported);
    }

    /**
     * Idles the main looper so queued adapter work runs, then measures and lays out at a fixed
     * 1080 by 1920 so the rows exist before they are read.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
