package com.fenrivel.novel.feature.mine.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import e.books.reading.apps.ShownTexts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

/**
 * The mine tab's avatar opens the user's profile page (MineNavigator, the //profileContent route),
 * which loads the user's home page from the server and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileContentTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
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
        ((View) count.getParent()).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.fenrivel.novel.feature.mine.follow.FollowListActivity list =
                Robolectric.buildActivity(com.fenrivel.novel.feature.mine.follow.FollowListActivity.class, started).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("plot_twist"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShownTexts.of(list.getWindow().getDecorView());
        }
        // profile.json: twelve followers, the last plot_twist.
        assertTrue(shown.toString(), shown.containsAll(List.of("reader_ann", "lantern_jo", "plot_twist")));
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

    /** Opens the profile as a user does: the mine tab's avatar. */
    private ProfileContentActivity openProfile() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.getTabLayout().tabsContainer.getChildAt(main.tabToPosition(4)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View avatar = main.findViewById(ebooks.reader.mytopia.R.id.iv_avatar);
        assertNotNull(avatar);
        avatar.performClick();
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
        medals.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.fenrivel.novel.feature.mine.medal.MedalListActivity list =
                Robolectric.buildActivity(com.fenrivel.novel.feature.mine.medal.MedalListActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = ShownTexts.of(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("2", "First Chapter", "Night Owl")));
    }
}
