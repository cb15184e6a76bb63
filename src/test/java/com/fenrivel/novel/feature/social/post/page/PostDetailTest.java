package com.fenrivel.novel.feature.social.post.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.account.AccountDelegate;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.share.SharePanelDialog;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.mine.profile.ProfileContentActivity;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.feature.social.databinding.FragmentPostDetailBinding;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import post.detail.listener.PostMoreActionListener;

import server.LocalApiServer;

/**
 * A post opened as the my-posts list opens it (AppUtils.openPostDetail, the //postDetail route):
 * the page loads the post and its comments from the server and shows the post's text, author and
 * book, each comment and a comment's reply; its more menu offers its actions, and a comment sent from
 * it shows among its comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PostDetailTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
        AccountDelegate.accountManager.userModel.userId = 0L;
    }

    @Test
    public void showsThePostWithItsComments() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        AppUtils.openPostDetail(ServiceLocator.getService(ISocial.class).getNavigator(), app, "8000001", null, null, "D3E5DE", 1L,
                "profile_detail", new PageRecorder("profile", "post", "post"), 504L, 12, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), started.getComponent().getClassName());
        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, started).setup().get();

        // posts.json: the post of night_owl on book 7003 with two comments; replies.json: a reply to the first.
        List<String> shown = null;
        for (int i = 0; i < 100 && (shown == null || !shown.contains("Still on chapter two, no spoilers please.")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShownTexts.of(page.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.containsAll(List.of("night_owl", "Night Shift at the Starlight Diner",
                "Finished Night Shift at the Starlight Diner in one sitting. Who else stayed up for the last chapter?",
                "Me! The diner scenes felt so real.", "Ordered the sequel already.", "Still on chapter two, no spoilers please.")));

        // Another's post: its more menu offers to report and to share it; its share opens the share panel.
        PostDetailFragment post = page.detailFragment;
        FragmentPostDetailBinding binding = (FragmentPostDetailBinding) post.binding;
        ScreenTouch.at(binding.moreButton);
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        List<String> items = new ArrayList<>();
        ShownTexts.collect(menu, items);
        assertEquals(List.of(app.getString(R.string.common_report), app.getString(R.string.common_share)), items);
        ScreenTouch.at(menu.findViewById(R.id.layout_share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePanelDialog);

        // A comment sent from the post's edit bar, as a signed-in user's send runs it (sign-in answers
        // not signed in here), goes to the server (a post's comment, with no book) and shows on the page.
        post.publishComment(binding.editView, "Same here, it was worth the lost sleep.", null);
        for (int i = 0; i < 100 && !shown.contains("Same here, it was worth the lost sleep."); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShownTexts.of(page.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.contains("Same here, it was worth the lost sleep."));
    }

    /** The user's own post deleted from its more menu: its link opened again shows the page for a missing post, not a network error. */
    @Test
    public void aDeletedPostsLinkShowsThePostIsGone() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        // Signed in as profile.json's user (sign-in itself answers not signed in here), the post's author.
        AccountDelegate.accountManager.userModel.userId = 777L;
        PostDetailActivity page = open(app, "8000002", "Looking for more books like Iron Orchard. Any picks?");

        ScreenTouch.at(((FragmentPostDetailBinding) page.detailFragment.binding).moreButton);
        ScreenTouch.at(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_delete));
        ScreenTouch.at(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());

        PostDetailActivity gone = open(app, "8000002", app.getString(R.string.inbox_comment_deleted_toast));
        List<String> shown = ShownTexts.of(gone.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.inbox_comment_deleted_toast)));
        assertFalse(shown.toString(), shown.contains(app.getString(R.string.common_errors_network)));
        // The missing-post page is what is drawn at its words' place, and its back arrow takes the touch.
        FragmentPostDetailBinding binding = (FragmentPostDetailBinding) gone.detailFragment.binding;
        View drawn = ScreenTouch.drawnAt(gone.findViewById(R.id.tv_no_post));
        assertSame(drawn, binding.postNotExistLayout.findViewById(drawn.getId()));
        assertSame(binding.backButton2, ScreenTouch.drawnAt(binding.backButton2));
        ScreenTouch.at(binding.backButton2);
        assertTrue(gone.isFinishing());
    }

    /** A delete that the server refuses (night_owl's post, not the user's) leaves the post's page open. */
    @Test
    public void aRefusedDeleteKeepsThePageOpen() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        AccountDelegate.accountManager.userModel.userId = 777L;
        PostDetailActivity page = open(app, "8000001", "night_owl");

        new PostMoreActionListener(page.detailFragment).onDelete();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(page.isFinishing());
    }

    /**
     * Signed in, a like on night_owl's post (8000001: 9 likes) and a follow from his profile (the
     * post's avatar touched) are kept: the post opened again shows 10 likes, his profile opened
     * again shows him followed.
     */
    @Test
    public void aPostsLikeAndItsAuthorsFollowAreKept() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        AccountDelegate.accountManager.userModel.userId = 777L;
        PostDetailActivity page = open(app, "8000001", "night_owl");
        ScreenTouch.at(page.findViewById(R.id.iv_post_item_like));
        View follow = authorsProfile(app, page).findViewById(ebooks.reader.mytopia.mine.R.id.follow_button);
        ScreenTouch.at(follow);
        for (int i = 0; i < 100 && !follow.isClickable(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        page = open(app, "8000001", "10");
        assertEquals("10", ((android.widget.TextView) page.findViewById(R.id.tv_post_item_like_count)).getText().toString());
        ProfileContentActivity profile = authorsProfile(app, page);
        assertTrue(profile.findViewById(ebooks.reader.mytopia.mine.R.id.followed_button).isShown());
        assertFalse(profile.findViewById(ebooks.reader.mytopia.mine.R.id.follow_button).isShown());
    }

    /** The post's author's profile, opened from the post's avatar, once its follow buttons show (or after 10 s). */
    private static ProfileContentActivity authorsProfile(Application app, PostDetailActivity page) throws InterruptedException {
        ScreenTouch.at(((FragmentPostDetailBinding) page.detailFragment.binding).avatarImage);
        ProfileContentActivity profile = Robolectric.buildActivity(ProfileContentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && !profile.findViewById(ebooks.reader.mytopia.mine.R.id.follow_button_group).isShown(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return profile;
    }

    /** Opens the post as the my-posts list opens it; the page once it shows text (or after 10 s). */
    private static PostDetailActivity open(Application app, String postId, String text) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        AppUtils.openPostDetail(ServiceLocator.getService(ISocial.class).getNavigator(), app, postId, null, null, "D3E5DE", 1L,
                "profile_detail", new PageRecorder("profile", "post", "post"), 504L, 12, null);
        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && !ShownTexts.of(page.getWindow().getDecorView()).contains(text); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }
}
