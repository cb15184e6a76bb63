package com.fenrivel.novel.feature.social.chaptercomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.book.model.BookCategory;
import app.navigation.AppNavigator;
import app.reader.chapterend3.ChapterEndComment;
import app.report2.PageRecorder;
import app.social.comment.model.CommentModel;
import app.ui.span.render.BasePage;

import com.belnevio.reader.lib.pager.FramePager;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.feature.social.comment.page.ChapterCommentListFragment;
import com.fenrivel.novel.feature.social.view.edit.CommentEditView;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;
import ebooks.reader.mytopia.R;

import lib.infra.abtest.AbTestHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import reader.ReaderClient;
import reader.page.data.PageData;

import server.LocalApiServer;

/**
 * A chapter's comments, opened as the reader opens them: the comment entry at the end of the
 * chapter's last page (ChapterEndComment, the //chapterCommentList route) starts the chapter
 * comment page, whose list loads the chapter's comments from the server; a comment sent from it is
 * posted and shows in the list. The entry shows where the
 * server's A/B value new_user_comment_revert_test (ab.json) lets item comments show; the A/B fetch
 * runs once a process, as the app starts, so the server starts before the app and the class runs in
 * a sandbox of its own (as ServerSettingsTest does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.reader.chapterend", qualifiers = "w360dp-h640dp-xxhdpi")
public class ChapterCommentListTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void theChapterEndEntryListsTheChaptersComments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AbTestHolder.initFuture.get();
        AppNavigator.openReader(app, "7001", new PageRecorder("store", "book_list", "book"), BookCategory.NOVEL.getValue(), -100, false);
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ReaderClient client = reader.getMReaderClient();
        PageData page = waitForPage(client);

        // Turn to chapter 1's last page, which ends with the chapter's comment entry.
        FramePager pager = client.frameController.getFramePager();
        for (int i = 1; i < page.count; i++) {
            long now = SystemClock.uptimeMillis();
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.9f, pager.getHeight() / 2f, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, pager.getWidth() * 0.9f, pager.getHeight() / 2f, 0));
            page = waitForPage(client);
        }
        ChapterEndComment entry = null;
        for (BasePage line : page.getLineList()) {
            if (line instanceof ChapterEndComment) {
                entry = (ChapterEndComment) line;
            }
        }
        assertNotNull("no comment entry on " + page.chapterId + " page " + page.index, entry);
        // The page draws its lines (the entry's view is made and bound to the reader as it draws).
        View root = reader.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        ScreenTouch.at(entry.getView().findViewById(ebooks.reader.mytopia.bookreader.R.id.layout_comment_line));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChapterCommentListActivity.class.getName(), started.getComponent().getClassName());
        ChapterCommentListActivity activity = Robolectric.buildActivity(ChapterCommentListActivity.class, started).setup().get();
        ChapterCommentListFragment list = (ChapterCommentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);

        // comments.json: one comment on chapter 700101.
        assertEquals(List.of("That last line of the chapter!"), texts(list, 1));
        // Its more icon, in the comment's row, offers to report it.
        ShownTexts.of(activity.getWindow().getDecorView());
        ScreenTouch.at(list.binding.chapterRecyclerView.getChildAt(0).findViewById(R.id.iv_comment_item_more));
        assertEquals(List.of(app.getString(R.string.common_report)), ShownTexts.of(shadowOf(app).getLatestPopupWindow().getContentView()));

        // A comment typed in the page's edit bar (its send icon comes in with the text) and sent,
        // as a signed-in user's send runs it (sign-in answers not signed in here, which sends the
        // tap to the login page instead): it goes to the server and shows in the list.
        CommentEditView edit = list.binding.editView;
        edit.getCommentEdit().setText("Saw that coming.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, edit.getSendButton().getAlpha(), 0f);
        list.submitComment(edit, edit.getCommentEdit().getText().toString(), null);
        List<String> listed = texts(list, 2);
        assertEquals(2, listed.size());
        assertTrue(listed.contains("Saw that coming."));
    }

    private static PageData waitForPage(ReaderClient client) throws InterruptedException {
        PageData page = null;
        for (int i = 0; i < 100 && (page == null || page.getLines().isEmpty()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            page = client.frameController.getCurrentPageData();
        }
        return page;
    }

    /** The texts of the comments in the page's list, once it holds count of them (or after 10 s). */
    private static List<String> texts(ChapterCommentListFragment list, int count) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && texts.size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            for (Object item : list.getAdapter().getDataList()) {
                if (item instanceof CommentModel) {
                    texts.add(((CommentModel) item).text);
                }
            }
        }
        return texts;
    }
}
