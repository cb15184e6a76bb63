/*
 * Calls the navigator for book 7001, builds the activity from the intent it records, then checks
 * the fragment's book id, the list's visibility and that the back arrow finishes the page.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.navigation.AppNavigator;
import app.report2.PageRecorder;

import e.books.reading.apps.ScreenTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chapter-end recommendation's "see all" (AppNavigator.openChapterEndRecommend, the
 * //chapterEndRecommend route) opens the recommendation page for the book, with its book list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterEndRecommendTest {

    @Test
    public void seeAllOpensTheRecommendationPageOfTheBook() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs tasks already queued on the main looper, so they cannot run after the navigator
        // call and disturb it.
        shadowOf(Looper.getMainLooper()).idle();
        AppNavigator.INSTANCE.openChapterEndRecommend(app, "7001", 1, new PageRecorder("reader", "chapter_end", "see_all"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChapterEndRecommendActivity.class.getName(), started.getComponent().getClassName());
        ChapterEndRecommendActivity page = Robolectric.buildActivity(ChapterEndRecommendActivity.class, started).setup().get();
        // Runs work posted during setup, so the list can show before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The id given to the navigator must reach the fragment through the intent extras.
        assertEquals("7001", page.fragment.bookId);
        assertTrue(page.fragment.getView().findViewById(ebooks.reader.mytopia.bookreader.R.id.rv_book_list).isShown());
        // The top bar's back arrow leaves the page.
        ScreenTouch.at(page.fragment.getView().findViewById(ebooks.reader.mytopia.bookreader.R.id.iv_back));
        assertTrue(page.isFinishing());
    }
}
