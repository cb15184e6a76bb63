package com.fenrivel.novel.feature.mine.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.account.AccountDelegate;
import app.image.ScreenUtils;

import com.fenrivel.novel.feature.social.post.page.PostDetailActivity;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.LocalApiServer;

/**
 * The mine tab's avatar opens the user's profile page (MineNavigator, the //profileContent route),
 * which loads the user's home page from the server and shows it, with the user's posts and comments
 * in its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProfileContentTest {

    private HttpServer server;
    private MainFragmentActivity main;
    private ActivityController<MainFragmentActivity> mainPage;

    @After
    public void stopServer() {
        // The main page is closed, so that its lists, still loading, lay out no window once the next test's app starts.
        if (mainPage != null) {
            mainPage.pause().stop().destroy();
        }
        server.stop(0);
        AccountDelegate.accountManager.userModel.userId = 0L;
    }

    @Test
    public void theMineTabsAvatarOpensTheProfile() throws Exception {
        ProfileContentActivity page = openProfile();
        // profile.json's home page: 3 followed, 12 followers.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !(shown.contains("12") && shown.contains("3")); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            ShownTexts.collect(page.getWindow().getDecorView(), shown);
        }
        assertTrue(shown.toString(), shown.contains("12") && shown.contains("3"));
    }

    /**
     * The profile header's name is drawn in ink that reads on the header's background beside it
     * (a contrast ratio of 3 at least between the drawn pixels).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theProfileHeadersNameReadsOnItsBackground() throws Exception {
        ProfileContentActivity page = openProfile();
        shownOnceItShows(page, "Lena Brook");
        View name = page.findViewById(ebooks.reader.mytopia.mine.R.id.appbar_name);
        Bitmap drawn = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        page.getWindow().getDecorView().draw(new Canvas(drawn));
        int[] place = new int[2];
        name.getLocationInWindow(place);
        int under = drawn.getPixel(place[0] - 6, place[1] + name.getHeight() / 2);
        float contrast = 1;
        for (int x = place[0]; x < place[0] + name.getWidth(); x++) {
            for (int y = place[1]; y < place[1] + name.getHeight(); y++) {
                contrast = Math.max(contrast, ShownTexts.ratio(drawn.getPixel(x, y), under));
            }
        }
        assertTrue("contrast " + contrast, contrast >= 3);
    }

    /** The profile's follower count opens the follower list (route //followList) with the followers' names. */
    @Test
    public void theFollowerCountOpensTheFollowerList() throws Exception {
        ProfileContentActivity page = openProfile();
        View count = null;
        for (int i = 0; i < 100 && count == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            ShownTexts.of(page.getWindow().getDecorView());
            count = find(page.getWindow().getDecorView(), "12");
        }
        ScreenTouch.at((View) count.getParent());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.fenrivel.novel.feature.mine.follow.FollowListActivity list =
                Robolectric.buildActivity(com.fenrivel.novel.feature.mine.follow.FollowListActivity.class, started).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("night_owl"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShownTexts.of(list.getWindow().getDecorView());
        }
        // profile.json: twelve followers, the last plot_twist, shown once the list is scrolled to its end.
        assertTrue(shown.toString(), shown.containsAll(List.of("reader_ann", "night_owl")));
        ((androidx.recyclerview.widget.RecyclerView) list.findViewById(ebooks.reader.mytopia.mine.R.id.recycler)).scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        shown = ShownTexts.of(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("plot_twist"));
    }

    /**
     * Me > profile > Following: a followed user's check touched asks in a sheet (its Cancel and
     * Unfollow shown); its Unfollow touched leaves the card unfollowed (its follow button shown).
     */
    @Test
    public void anUnfollowConfirmedLeavesTheCardUnfollowed() throws Exception {
        ProfileContentActivity page = openProfile();
        View count = null;
        for (int i = 0; i < 100 && count == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            ShownTexts.of(page.getWindow().getDecorView());
            count = find(page.getWindow().getDecorView(), "3");
        }
        ScreenTouch.at((View) count.getParent());
        com.fenrivel.novel.feature.mine.follow.FollowListActivity list = Robolectric.buildActivity(
                com.fenrivel.novel.feature.mine.follow.FollowListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The Following tab's page's first card's check (the pager keeps the Followers page beside it, off the window).
        androidx.viewpager2.widget.ViewPager2 pager = list.findViewById(ebooks.reader.mytopia.mine.R.id.viewpager);
        View check = null;
        for (int i = 0; i < 100 && check == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            ShownTexts.of(list.getWindow().getDecorView());
            View tab = ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
            check = tab == null ? null : tab.findViewById(ebooks.reader.mytopia.mine.R.id.followed_button);
        }
        View follow = ((View) check.getParent()).findViewById(ebooks.reader.mytopia.mine.R.id.follow_button);
        ScreenTouch.at(check);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> words = ShownTexts.of(sheet.getWindow().getDecorView());
        assertTrue(words.toString(), words.containsAll(List.of(page.getString(R.string.common_cancel), page.getString(R.string.profile_unfollow))));
        ScreenTouch.at(sheet.findViewById(ebooks.reader.mytopia.mine.R.id.confirm_button));
        for (int i = 0; i < 100 && !follow.isShown(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(follow.isShown());
        assertFalse(check.isShown());
    }

    /**
     * The profile's tabs (profile.json shows both) list the user's posts, newest first, with their
     * books (posts.json), and the user's chapter comments with their books and chapters
     * (comments.json); a tapped post opens its page (route //postDetail).
     */
    @Test
    public void theProfilesTabsListThePostsAndTheCommentsAndAPostOpens() throws Exception {
        ProfileContentActivity page = openProfile();
        List<String> shown = shownOnceItShows(page, "Looking for more books like Iron Orchard. Any picks?");
        assertTrue(shown.toString(), shown.containsAll(List.of(page.getString(R.string.profile_post_tab), page.getString(R.string.profile_comment_tab),
                "Small Gods of the Kitchen is the coziest read of the year.", "Small Gods of the Kitchen",
                "Looking for more books like Iron Orchard. Any picks?", "Iron Orchard")));
        assertTrue(shown.indexOf("Small Gods of the Kitchen is the coziest read of the year.") < shown.indexOf("Iron Orchard"));

        ScreenTouch.at(find(page.getWindow().getDecorView(), "Looking for more books like Iron Orchard. Any picks?"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("8000002", started.getStringExtra("postId"));

        ((TabLayout) page.findViewById(ebooks.reader.mytopia.mine.R.id.tab_layout)).getTabAt(1).view.performClick();
        shown = shownOnceItShows(page, "The widow's tale made me cry.");
        assertTrue(shown.toString(), shown.containsAll(List.of("The widow's tale made me cry.", "Voices from the Lantern Road", "Chapter 2: The Widow's Tale",
                "The soup treaty is the best scene so far.", "Small Gods of the Kitchen", "Chapter 2: Soup Diplomacy")));
    }

    /**
     * Another user's profile (night_owl's, from post 8000001's avatar) shows "Follow" on its follow button, drawn in ink that
     * reads on the button's ground, and the button takes a touch at the word's place.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherUsersProfileSaysFollowOnItsButton() throws Exception {
        AccountDelegate.accountManager.userModel.userId = 777L;
        openMe();
        app.player.callback.AppUtils.openPostDetail(app.widget.scheme.ServiceLocator.getService(com.fenrivel.novel.feature.social.ISocial.class).getNavigator(),
                main, "8000001", null, null, "D3E5DE", 1L, "profile_detail", new app.report2.PageRecorder("profile", "post", "post"), 504L, 12, null);
        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shownOnceItShows(post, "night_owl");
        ScreenTouch.at(((com.fenrivel.novel.feature.social.databinding.FragmentPostDetailBinding) post.detailFragment.binding).avatarImage);
        ProfileContentActivity page = Robolectric.buildActivity(ProfileContentActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        List<String> shown = shownOnceItShows(page, page.getString(R.string.profile_follow));
        assertTrue(shown.toString(), shown.contains("night_owl") && shown.contains("Follow"));
        android.widget.TextView word = page.findViewById(ebooks.reader.mytopia.mine.R.id.follow_button_text);
        assertTrue(word.isShown());
        assertSame(page.findViewById(ebooks.reader.mytopia.mine.R.id.follow_button), ScreenTouch.drawnAt(word).getParent());
        float contrast = e.books.reading.apps.InkContrast.lowest(List.of(word));
        assertTrue("contrast " + contrast, contrast >= 3);
    }

    /** The texts the page shows once it shows text (or after 10 s). */
    private static List<String> shownOnceItShows(android.app.Activity page, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShownTexts.of(page.getWindow().getDecorView());
        }
        return shown;
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Signed out, the Me page shows "Sign Up" below the see-through status bar, with the next section right under it: no
     * empty profile band.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signedOutTheMePageHasNoEmptyBandUnderSignUp() throws Exception {
        openMe();
        assertTrue(ShownTexts.of(main.getWindow().getDecorView()).contains(main.getString(R.string.login_create)));
        View signUp = main.findViewById(R.id.layoutHeaderUnLogin);
        int[] under = new int[2];
        int[] next = new int[2];
        signUp.getLocationInWindow(under);
        main.findViewById(R.id.canvas2).getLocationInWindow(next);
        assertTrue(String.valueOf(under[1]), under[1] >= ScreenUtils.getStatusBarHeight(main));
        assertEquals(under[1] + signUp.getHeight(), next[1]);
        assertFalse(main.findViewById(R.id.rl_profile_info).isShown());
    }

    /** Opens the Me page as a user does: the main page's Me tab touched. */
    private void openMe() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        mainPage = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        main = mainPage.get();
        ScreenTouch.at(main.getTabLayout().tabsContainer.getChildAt(main.tabToPosition(4)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the profile as a user does: the Me page's avatar, shown when signed in. */
    private ProfileContentActivity openProfile() throws Exception {
        // Signed in as profile.json's user (sign-in itself answers not signed in here).
        AccountDelegate.accountManager.userModel.userId = 777L;
        openMe();
        View avatar = main.findViewById(ebooks.reader.mytopia.R.id.iv_avatar);
        assertNotNull(avatar);
        ScreenTouch.at(avatar);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileContentActivity.class.getName(), started.getComponent().getClassName());

        return Robolectric.buildActivity(ProfileContentActivity.class, started).setup().get();
    }

    /** The profile shows the user's medals (profile.json: two); tapped, they open the medal list (route //medalList) with their names. */
    @Test
    public void theProfilesMedalsOpenTheMedalList() throws Exception {
        ProfileContentActivity page = openProfile();
        View medals = null;
        for (int i = 0; i < 100 && medals == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            medals = page.findViewById(ebooks.reader.mytopia.mine.R.id.medal_content);
        }
        ScreenTouch.at(medals);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.fenrivel.novel.feature.mine.medal.MedalListActivity list =
                Robolectric.buildActivity(com.fenrivel.novel.feature.mine.medal.MedalListActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = ShownTexts.of(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("2", "First Chapter", "Night Owl")));
        ScreenTouch.at(list.findViewById(ebooks.reader.mytopia.mine.R.id.back));
        assertTrue(list.isFinishing());
    }

    /**
     * Signed in, the Me page shows the user's name (profile.json's); the profile's Edit saves a new
     * name (touched): back on the Me page, it shows the new name.
     */
    @Test
    public void theMePageShowsTheNameAndAnEditedOne() throws Exception {
        ProfileContentActivity page = openProfile();
        List<String> me = shownOnceItShows(main, "Lena Brook");
        assertTrue(me.toString(), me.contains("Lena Brook"));
        shownOnceItShows(page, "Lena Brook");
        ScreenTouch.at(page.findViewById(ebooks.reader.mytopia.mine.R.id.appbar_edit));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProfileSettingsActivity edit = Robolectric.buildActivity(ProfileSettingsActivity.class, started).setup().get();
        for (int i = 0; i < 100 && edit.profilePresenter.nickName == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        edit.nickNameView.setText("Juno Park");
        ScreenTouch.at(edit.submitView);
        me = shownOnceItShows(main, "Juno Park");
        assertTrue(edit.isFinishing());
        assertTrue(me.toString(), me.contains("Juno Park"));
    }

    /** The profile's Edit opens the edit page, whose top bar (back and Save) lies below the see-through status bar; its back leaves. */
    @Test
    public void theEditPagesTopBarLiesBelowTheStatusBar() throws Exception {
        ProfileContentActivity page = openProfile();
        shownOnceItShows(page, "Lena Brook");
        ScreenTouch.at(page.findViewById(ebooks.reader.mytopia.mine.R.id.appbar_edit));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProfileSettingsActivity edit = Robolectric.buildActivity(ProfileSettingsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int[] back = new int[2];
        int[] save = new int[2];
        edit.backView.getLocationInWindow(back);
        edit.submitView.getLocationInWindow(save);
        assertTrue(back[1] + ", " + save[1], Math.min(back[1], save[1]) >= ScreenUtils.getStatusBarHeight(edit));
        ScreenTouch.at(edit.backView);
        assertTrue(edit.isFinishing());
    }
}
