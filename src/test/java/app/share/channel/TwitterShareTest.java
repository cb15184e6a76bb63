package app.share.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.view.SharePanel;
import app.share.SharePanelDialog;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.feedback.IFeedback;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import e.books.reading.apps.ShownTexts;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import share.api.model.ChannelType;
import share.api.model.ShareContent2;

/**
 * A link shared to Twitter from the share panel (ShareDispatcher): the Twitter channel, found by its
 * name in the channel table, opens the tweet composer with the text and the link; with no Twitter
 * app installed that is the web composer.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterShareTest {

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
     * The feedback panel's share button opens the share panel for its book; its channels each get the
     * book's link: the system share sends the link, copy link copies the book's name, author and link.
     */
    @Test
    public void aBookSharedFromTheFeedbackPanelGetsItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String link = "https://www.reader-share.example/page/share/?bid=" + (7002L ^ 0xf0fff0ff0fff0ffL) + "&isNew=1";

        RecyclerView channels = openSharePanel(host);
        assertEquals(List.of("More", "Copy link"), ShownTexts.of(channels));
        // The device's share sheet (the system's chooser) takes the system share.
        ComponentName sheet = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sheet);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sheet, new IntentFilter(Intent.ACTION_CHOOSER));
        channels.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(link, sent.getStringExtra(Intent.EXTRA_TEXT).trim());

        openSharePanel(host).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("Iron Orchard by Ada Brenn\n" + link + "&from=copy_link"));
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

        Dialog before = ShadowDialog.getLatestDialog();
        host.findViewById(ebooks.reader.mytopia.feedback.R.id.layout_share).performClick();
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
