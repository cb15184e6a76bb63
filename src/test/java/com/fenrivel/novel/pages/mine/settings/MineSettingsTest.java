/*
 * Robolectric tests drive the app's mine-tab, settings, free-space, profile and account screens
 * against a local HTTP server. Each test starts LocalApiServer on a free port and points the app
 * at it through the "app.server" system property. It then builds each next page from the intent
 * the previous tap started, touches views, and polls the main looper until the server-backed
 * results arrive. The helpers find, layOut and texts search the laid-out view tree by visible
 * text. The server field is shared between each test and the @After hook that stops it.
 */
package com.fenrivel.novel.pages.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountDelegate;
import app.account.AccountManager2;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;

import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity;
import com.fenrivel.novel.pages.webview.WebViewActivity;
import com.fenrivel.novel.widget.button.SwitchButton;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.List;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

/**
 * The main page's mine tab, tapped in its tab bar, shows the profile page with its settings row;
 * that row opens the settings page, whose notification switch saves the user's choice and whose
 * free-space row opens the free-space page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MineSettingsTest {

    /**
     * Each test assigns this before anything else, because stopServer calls stop on it without a
     * check.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void theMineTabOpensTheSettings() throws Exception {
        // Port 0 lets the system choose a free port, and the real port is read back from
        // getAddress for the property.
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        // Idling runs whatever the application posted to the main looper before the first page is
        // built.
        shadowOf(Looper.getMainLooper()).idle();

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // tabToPosition turns tab key 4 (the mine tab, per the class comment) into its child
        // index, and performClick selects it without a touch sequence.
        main.getTabLayout().tabsContainer.getChildAt(main.tabToPosition(4)).performClick();
        String settings = main.getString(ebooks.reader.mytopia.R.string.common_settings);
        View row = find(main, settings);
        // find returns null after its retries, so the failure message lists every text that was
        // shown.
        assertNotNull(texts(main).toString(), row);

        // The loop climbs from the matched TextView to the RecyclerView's direct child, the item
        // that takes the tap. If the text had no RecyclerView ancestor, the cast would fail once
        // getParent stops returning a View.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // A tap comes a moment after the page shows (the row ignores taps within half a second of the last).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenTouch.at(row);
        // getNextStartedActivity removes and returns the oldest start recorded by the shadow
        // application, so any start left unconsumed earlier would come out here instead.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        // Building from the captured intent gives the page the same extras the tap sent.
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains(settings));

        // Turning notifications off: the page sends the user to the system's notification settings;
        // back from there with them off, the choice goes to the server's profile and is kept in
        // the account's store, and the switch shows it.
        View notificationRow = find(page, page.getString(ebooks.reader.mytopia.R.string.settings_notification_switch_btn));
        while (!(notificationRow.getParent() instanceof RecyclerView)) {
            notificationRow = (View) notificationRow.getParent();
        }
        SwitchButton notifications = notificationRow.findViewById(ebooks.reader.mytopia.R.id.notification_switch);
        // The switch starts at status 1, and the test expects 0 once notifications are off.
        assertEquals(1, notifications.getCurrentStatus());
        ScreenTouch.at(notifications);
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap does not flip the switch itself; it only launches the system's per-app
        // notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.getAction());
        // The shadow is set to report notifications off before the result is delivered, so the
        // page sees them off when it handles the return.
        shadowOf(page.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        shadowOf(page).receiveResult(system, Activity.RESULT_OK, null);
        // Up to 100 polls of 100 ms (about 10 s) give the server round trip time to finish in real
        // time, and each idle runs the callbacks it posted.
        for (int i = 0; i < 100 && AccountManager2.getInstance().getAllowPush() != 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, AccountManager2.getInstance().getAllowPush());
        assertEquals(0, notifications.getCurrentStatus());
    }

    /**
     * The profile route (the profile page's edit button opens it) shows the profile settings; a
     * name and bio saved there go to the server's profile, the account takes the server's answer and
     * the page closes; reopened, it shows the saved bio; an empty name is not sent, the page just closes.
     */
    @Test
    public void theProfileSettingsSaveAName() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        // A Kotlin function with default arguments is reached from Java through its $default
        // method, which takes a trailing mask of the defaulted parameters.
        AppNavigator.openProfile$default(AppNavigator.INSTANCE, app, new PageRecorder("profile", "edit", "edit"), false, 4);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileSettingsActivity.class.getName(), started.getComponent().getClassName());
        ProfileSettingsActivity page = Robolectric.buildActivity(ProfileSettingsActivity.class, started).setup().get();
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.containsAll(List.of(page.getString(ebooks.reader.mytopia.R.string.profile_edit_nickname_title),
                page.getString(ebooks.reader.mytopia.R.string.profile_bio_title), page.getString(ebooks.reader.mytopia.R.string.common_save))));

        // The page shows the stored profile, then the server's when it comes: type after that.
        for (int i = 0; i < 100 && page.profilePresenter.nickName == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        page.nickNameView.setText("Mira Vale");
        page.bioView.setText("Reads by lamplight.");
        ScreenTouch.at(page.submitView);
        // The loop ends when the account reports the new name, or after about 10 s.
        for (int i = 0; i < 100 && !"Mira Vale".equals(AccountManager2.getInstance().getUserName2()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Mira Vale", AccountManager2.getInstance().getUserName2());
        // isFinishing is true only if the page called finish after the save.
        assertTrue(page.isFinishing());

        // A fresh page built from the same intent loads the profile again, so it shows the bio
        // saved above.
        ProfileSettingsActivity again = Robolectric.buildActivity(ProfileSettingsActivity.class, started).setup().get();
        assertTrue(texts(again).toString(), texts(again).contains("Reads by lamplight."));
        // A single space counts as an empty name here.
        again.nickNameView.setText(" ");
        ScreenTouch.at(again.submitView);
        assertTrue(again.isFinishing());
        // When nothing should change there is no value to poll for, so a fixed half second passes
        // before the name is checked as unchanged.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mira Vale", AccountManager2.getInstance().getUserName2());
    }

    /**
     * The settings page's free-space row opens the free-space page; its clear-cache row shows its
     * word and the cache's size, and a tap on it asks to clear the cache.
     */
    @Test
    public void theFreeSpacePagesClearRowCanBeTapped() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // Something in the cache, as the app's pages leave there.
        java.nio.file.Files.write(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "page.json").toPath(), new byte[2048]);
        // The clear manager lists the app's folders once a process; this test's app has new ones.
        disk.clear.DiskClearManager.instance.dirsGenerated = false;
        // The old folder list is cleared too, so the fresh listing is not appended to entries from
        // an earlier app.
        disk.clear.DiskClearManager.instance.innerDirs.clear();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is built directly, with no intent, unlike the other tests, which reach it by a
        // tap.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View row = find(settings, settings.getString(ebooks.reader.mytopia.R.string.settings_freespace_entrance_name));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // As in the first test, the one-second idle passes the row's half-second guard before the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenTouch.at(row);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FreeUpSpaceActivity page = Robolectric.buildActivity(FreeUpSpaceActivity.class, started).setup().get();
        TextView size = page.findViewById(ebooks.reader.mytopia.R.id.tv_cache_space);
        // The size text is empty until the cache is measured, so the loop waits up to 50 × 100 ms.
        for (int i = 0; i < 50 && size.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(page.getString(ebooks.reader.mytopia.R.string.settings_clear_cache_btn), size.getText().toString())));

        View clear = find(page, page.getString(ebooks.reader.mytopia.R.string.settings_clear_cache_btn));
        // The label's parent is the clickable clear-cache row, so the tap below goes to that
        // parent and not to the label.
        assertEquals(ebooks.reader.mytopia.R.id.rl_clear_cache, ((View) clear.getParent()).getId());
        ScreenTouch.at((View) clear.getParent());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(ShownTexts.of(confirm.getWindow().getDecorView()).contains(page.getString(ebooks.reader.mytopia.R.string.settings_clear_cache_popup_content)));

        // Its Confirm, below the question, clears the cache: the row shows nothing left.
        confirm.getWindow().getDecorView().requestLayout();
        // Twenty milliseconds of idle let the requested layout pass run, so the window locations
        // read below are real.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        int[] asked = new int[2];
        int[] button = new int[2];
        confirm.findViewById(ebooks.reader.mytopia.R.id.dialog_message).getLocationInWindow(asked);
        confirm.findViewById(ebooks.reader.mytopia.R.id.dialog_confirm).getLocationInWindow(button);
        // Index 1 holds the y coordinate, so the Confirm button must sit lower in the window than
        // the question.
        assertTrue(button[1] > asked[1]);
        ScreenTouch.at(confirm.findViewById(ebooks.reader.mytopia.R.id.dialog_confirm));
        // The expected empty-cache text comes from the same formatter the page uses, so no size
        // format is hard-coded.
        String none = disk.clear.DiskClearManager.instance.formatSize(0);
        for (int i = 0; i < 50 && !none.contentEquals(size.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(none, size.getText().toString());
    }

    /**
     * The search makes up to 50 attempts, each one laying the page out again and draining the
     * looper. It returns the first match, or null if the text never appears.
     */
    private static View find(Activity activity, String text) {
        for (int i = 0; i < 50; i++) {
            View found = find(layOut(activity), text);
            if (found != null) {
                return found;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /**
     * The search is depth-first and pre-order, and the first match wins. isShown rules out views
     * that are hidden themselves or through an ancestor, and contentEquals compares the characters
     * of styled text too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View layOut(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The 1080×1920 px size matches the test's qualifiers: at xxhdpi, 1 dp = 3 px, so 360 dp ×
        // 3 = 1080 and 640 dp × 3 = 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Signed in, My Account (route //account, which the settings page's account row opens) shows its title; its back arrow leaves it. */
    @Test
    public void myAccountsBackArrowLeavesIt() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // A nonzero user id makes the account count as signed in, and the finally block resets it
        // to 0 so later code sees no one signed in.
        AccountDelegate.accountManager.userModel.userId = 777L;
        try {
            // The route goes through the router, and the page is built from the start it records
            // on the shadow application.
            modules.infra.router.Router.open(app, "//account");
            AccountActivity page = Robolectric.buildActivity(AccountActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            assertTrue(texts(page).contains(page.getString(ebooks.reader.mytopia.R.string.me_my_account)));
            ScreenTouch.at(page.findViewById(ebooks.reader.mytopia.R.id.setting_back));
            assertTrue(page.isFinishing());
        } finally {
            AccountDelegate.accountManager.userModel.userId = 0L;
        }
    }

    /**
     * Signed in, My Account's Delete Account row, touched, asks "Delete your account?" (the server's get_config
     * answers its cancel_account_config); the question's Delete Account opens the delete-account page, which the
     * server answers.
     */
    @Test
    public void myAccountsDeleteRowOpensTheDeleteAccountPage() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AccountDelegate.accountManager.userModel.userId = 777L;
        try {
            modules.infra.router.Router.open(app, "//account");
            AccountActivity page = Robolectric.buildActivity(AccountActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // The row's label is the same string as the delete button in the popup.
            View row = find(page, page.getString(ebooks.reader.mytopia.R.string.settings_account_delete_popup_deletebtn));
            assertNotNull(texts(page).toString(), row);
            assertEquals(ebooks.reader.mytopia.R.id.tvDeleteAccount, ((View) row.getParent()).getId());
            ScreenTouch.at((View) row.getParent());
            String title = page.getString(ebooks.reader.mytopia.R.string.settings_account_delete_popup_title);
            // The list starts empty so the loop runs at least once, and each pass rereads the
            // newest dialog's texts.
            List<String> asked = List.of();
            for (int i = 0; i < 100 && !asked.contains(title); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                asked = ShownTexts.of(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            }
            assertTrue(asked.toString(), asked.contains(title));
            ScreenTouch.at(ShadowDialog.getLatestDialog().findViewById(ebooks.reader.mytopia.R.id.dialog_confirm));
            Intent started = shadowOf(app).getNextStartedActivity();
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
            // The shadow records the last URL the page loaded, which must point at the local
            // server's delete-account path.
            String url = shadowOf(web.webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith(System.getProperty("app.server") + "/novelapp/feoffline/storyapp/page/delete-account/"));
            // The same URL is fetched over HTTP to confirm that the server itself answers it with
            // the page.
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                assertTrue(html, html.contains("<h1>Delete Account</h1>"));
            }
        } finally {
            AccountDelegate.accountManager.userModel.userId = 0L;
        }
    }

    /**
     * The page is laid out first, so that visibility and measured text are current before its
     * texts are collected.
     */
    private static List<String> texts(Activity activity) {
        return ShownTexts.of(layOut(activity));
    }
}
