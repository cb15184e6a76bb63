package app.share.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.view.SharePanel;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.share.SharePanelDialog;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.feedback.IFeedback;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.feature.social.post.page.PostDetailActivity;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.ShownTexts;

import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

import share.api.model.ChannelType;
import share.api.model.ShareContent2;
import share.manager.token.ShareSdkManager;

/**
 * A link shared to Twitter from the share panel (ShareDispatcher): the Twitter channel, found by its
 * name in the channel table, opens the tweet composer with the text and the link; with no Twitter
 * app installed that is the web composer. The share panel offers the channels that the share SDK's
 * config server (the local server, asked at the app's start) lists for its panel.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterShareTest {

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
    public void aLinkSharedToTwitterOpensTheComposer() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        ShareContent2 content = new ShareContent2(null);
        content.channelType = ChannelType.TWITTER;
        content.text = "Read Iron Orchard";
        content.url = "https://example.com/book/7001";
        assertTrue(ShareDispatcher.share(app, content));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        Uri uri = started.getData();
        assertEquals("twitter.com", uri.getHost());
        assertEquals("Read Iron Orchard", uri.getQueryParameter("text"));
        assertEquals("https://example.com/book/7001", uri.getQueryParameter("url"));
    }

    /**
     * The feedback panel's share button opens the share panel for its book, with the channels of its
     * panel (WhatsApp hidden, its app missing); each gets the book's link: the system share sends the
     * link, copy link copies the book's name, author and link, the tweet composer and the Facebook app
     * (installed for this) get the book's name, author and link.
     */
    @Test
    public void aBookSharedFromTheFeedbackPanelGetsItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitForSharePanels();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String link = "https://www.reader-share.example/page/share/?bid=" + (7002L ^ 0xf0fff0ff0fff0ffL) + "&isNew=1";

        RecyclerView channels = openSharePanel(host);
        assertEquals(List.of("Facebook", "Twitter", "Copy link", "More"), ShownTexts.of(channels));
        // The device's share sheet (the system's chooser) takes the system share.
        ComponentName sheet = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sheet);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sheet, new IntentFilter(Intent.ACTION_CHOOSER));
        channels.getChildAt(3).performClick();
        Intent sent = nextStarted(host).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(link, sent.getStringExtra(Intent.EXTRA_TEXT).trim());

        openSharePanel(host).getChildAt(2).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int i = 0; i < 100 && !clipboard.hasPrimaryClip(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("Iron Orchard by Ada Brenn\n" + link + "&from=copy_link"));

        openSharePanel(host).getChildAt(1).performClick();
        Uri tweet = nextStarted(host).getData();
        assertEquals("twitter.com", tweet.getHost());
        assertTrue(tweet.toString(), tweet.getQueryParameter("text").startsWith("Iron Orchard by Ada Brenn\n" + link + "&from=twitter"));

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new ApplicationInfo();
        facebook.applicationInfo.packageName = facebook.packageName;
        facebook.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(facebook);
        openSharePanel(host).getChildAt(0).performClick();
        Intent post = nextStarted(host);
        assertEquals("com.facebook.katana", post.getPackage());
        assertTrue(post.getStringExtra(Intent.EXTRA_TEXT).startsWith("Iron Orchard by Ada Brenn\n" + link + "&from=facebook"));
    }

    /**
     * The post page's more action shares its post through the same panel: the post's share page comes
     * from the server; the tweet composer gets the post's author and text and the link, Facebook's share
     * dialog (no app installed: the site's share page) the link.
     */
    @Test
    public void aPostSharedFromItsPageGetsItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitForSharePanels();
        AppUtils.openPostDetail(ServiceLocator.getService(ISocial.class).getNavigator(), app, "8000001", null, null, "D3E5DE", 1L,
                "profile_detail", new PageRecorder("profile", "post", "post"), 504L, 12, null);
        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && !ShownTexts.of(page.getWindow().getDecorView()).contains("night_owl"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String link = "https://www.reader-share.example/page/post/?pid=8000001&from=";

        RecyclerView channels = openPostSharePanel(page);
        assertEquals(List.of("Facebook", "Twitter", "Copy link", "More"), ShownTexts.of(channels));
        channels.getChildAt(1).performClick();
        Uri tweet = nextStarted(page).getData();
        assertEquals("twitter.com", tweet.getHost());
        assertEquals("A post by night_owl\nFinished Night Shift at the Starlight Diner in one sitting. Who else stayed up for the last chapter?",
                tweet.getQueryParameter("text"));
        assertTrue(tweet.toString(), tweet.getQueryParameter("url").startsWith(link + "&"));

        openPostSharePanel(page).getChildAt(0).performClick();
        Uri facebook = nextStarted(page).getData();
        assertEquals("www.facebook.com", facebook.getHost());
        assertTrue(facebook.toString(), facebook.getQueryParameter("u").startsWith(link + "facebook&"));
    }

    /** The share panel of a post's page: its channel words read on the panel (contrast 3 or more). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theSharePanelsWordsRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitForSharePanels();
        AppUtils.openPostDetail(ServiceLocator.getService(ISocial.class).getNavigator(), app, "8000001", null, null, "D3E5DE", 1L,
                "profile_detail", new PageRecorder("profile", "post", "post"), 504L, 12, null);
        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && !ShownTexts.of(page.getWindow().getDecorView()).contains("night_owl"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView channels = openPostSharePanel(page);
        List<android.widget.TextView> words = new java.util.ArrayList<>();
        for (int i = 0; i < channels.getChildCount(); i++) {
            words.add(channels.getChildAt(i).findViewById(ebooks.reader.mytopia.R.id.tv_share_text));
        }
        float contrast = e.books.reading.apps.InkContrast.lowest(words);
        assertTrue("contrast " + contrast, contrast >= 3);
    }

    /** Runs the main looper until the share SDK has the share panels the config server gave at the app's start. */
    private static void waitForSharePanels() throws InterruptedException {
        for (int i = 0; i < 100 && !ShareSdkManager.Holder.INSTANCE.panelListLoaded; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShareSdkManager.Holder.INSTANCE.panelListLoaded);
    }

    /** Runs the main looper until an activity is started (a share goes out once the share server has answered). */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    /** Taps the post page's more button, then the share row of its menu, and waits for the share panel. */
    private static RecyclerView openPostSharePanel(PostDetailActivity page) throws InterruptedException {
        // a second tap comes after the button's throttle (500 ms), as a user's would
        Thread.sleep(500);
        page.findViewById(ebooks.reader.mytopia.social.R.id.iv_post_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ShownTexts.of(menu.getContentView()).contains("Share"));
        return waitForPanel(() -> menu.getContentView().findViewById(ebooks.reader.mytopia.R.id.layout_share).performClick());
    }

    /**
     * Opens the feedback panel for book 7002 as the reader's "more" button does, taps its share button
     * and waits for the share panel: its channel list, laid out.
     */
    private static RecyclerView openSharePanel(FragmentActivity host) throws InterruptedException {
        SharePanel feedback = ServiceLocator.getService(IFeedback.class).createAnimationDialog(host);
        ApiBookInfo book = new ApiBookInfo();
        book.id = "7002";
        book.name = "Iron Orchard";
        book.author = "Ada Brenn";
        book.genre = "0";
        book.thumbUrl = "";
        feedback.showWithBook("7002", "700201", book, 5);
        feedback.show();
        shadowOf(Looper.getMainLooper()).idle();
        // the panel shows its book's name and its share button
        assertTrue(ShownTexts.of(host.getWindow().getDecorView()).containsAll(List.of("Iron Orchard", "Share")));
        return waitForPanel(() -> host.findViewById(ebooks.reader.mytopia.feedback.R.id.layout_share).performClick());
    }

    /** Taps with tap and waits for the share panel it opens: its channel list, laid out. */
    private static RecyclerView waitForPanel(Runnable tap) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        tap.run();
        Dialog panel = before;
        for (int i = 0; i < 50 && (panel == before || !(panel instanceof SharePanelDialog)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            panel = ShadowDialog.getLatestDialog();
        }
        ShownTexts.of(panel.getWindow().getDecorView());
        return panel.findViewById(ebooks.reader.mytopia.R.id.rv_share_icon);
    }
}
