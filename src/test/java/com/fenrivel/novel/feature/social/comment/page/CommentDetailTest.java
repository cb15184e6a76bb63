package com.fenrivel.novel.feature.social.comment.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.report2.PageRecorder;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.feature.social.comment.viewmodel.CommentDetailViewModel;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import ebooks.reader.mytopia.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

/**
 * A chapter comment opened as the profile's comment list opens it (the social navigator's
 * openCommentDetail, the //commentDetail route): the page asks the server for that comment (its
 * arguments reach the view model) and lists it with its replies; a reply sent from the page goes to
 * the server and shows under the comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void listsTheCommentsRepliesAndSendsOne() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        ServiceLocator.getService(ISocial.class).getNavigator().openCommentDetail(app, "chapter", "7001", "700101", 9100001L, null,
                "profile", 504L, new PageRecorder("profile", "comment", "comment"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), started.getComponent().getClassName());
        CommentDetailActivity page = Robolectric.buildActivity(CommentDetailActivity.class, started).setup().get();

        // comments.json: night_owl's comment on chapter 700101; replies.json: its two replies.
        List<String> shown = shownOnce(page, "Wait until you read the next one.");
        assertTrue(shown.toString(), shown.containsAll(List.of("Chapter 1: The Storm", "That last line of the chapter!", "night_owl",
                "I gasped out loud on the bus.", "reader_ann", "Wait until you read the next one.")));
        // The top comment's more icon, in its author row, offers to report it.
        ScreenTouch.at(page.findViewById(R.id.iv_comment_item_more));
        assertEquals(List.of(app.getString(R.string.common_report)), ShownTexts.of(shadowOf(app).getLatestPopupWindow().getContentView()));

        // The page's send (a signed-in user's; sign-in answers not signed in here) hands the text to its view model.
        CommentDetailFragment fragment = (CommentDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        new ViewModelProvider(fragment).get(CommentDetailViewModel.class).addReply(9100001L, 0L, 0L, "It was worth the wait.");
        shown = shownOnce(page, "It was worth the wait.");
        assertTrue(shown.toString(), shown.contains("It was worth the wait."));
    }

    /** A book's comment (type "book", no chapter) shows with its book, its reply and the edit bar; a reply sent shows under it. */
    @Test
    public void showsABooksCommentAndSendsAReply() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        ServiceLocator.getService(ISocial.class).getNavigator().openCommentDetail(app, "book", "7001", null, 9000001L, null,
                "profile", 501L, new PageRecorder("profile", "comment", "comment"));
        CommentDetailActivity page = Robolectric.buildActivity(CommentDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // comments.json: reader_ann's comment on book 7001; replies.json: its reply.
        List<String> shown = shownOnce(page, "The map chapter got me too.");
        assertTrue(shown.toString(), shown.containsAll(List.of("The Lighthouse Keeper's Daughter", "Couldn't put it down. The map chapter gave me chills.",
                "reader_ann", "The map chapter got me too.", "bookworm_k")));
        assertTrue(page.findViewById(R.id.edit_view).isShown());

        CommentDetailFragment fragment = (CommentDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        new ViewModelProvider(fragment).get(CommentDetailViewModel.class).addReply(9000001L, 0L, 0L, "Same here.");
        shown = shownOnce(page, "Same here.");
        assertTrue(shown.toString(), shown.contains("Same here."));
    }

    /** The texts the page shows once text is among them (or after 10 s). */
    private static List<String> shownOnce(CommentDetailActivity page, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShownTexts.of(page.getWindow().getDecorView());
        }
        return shown;
    }
}
