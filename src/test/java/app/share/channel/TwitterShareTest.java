package app.share.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
