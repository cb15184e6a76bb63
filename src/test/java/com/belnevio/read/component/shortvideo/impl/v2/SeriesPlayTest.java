package com.belnevio.read.component.shortvideo.impl.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.video.model.VideoEpisode;
import app.video.player.listener.ShortVideoPlayer;
import app.video.player.surface.VideoPlayingProcess;

import com.belnevio.read.component.shortvideo.impl.LordeRexActivity;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.LordeRexEpisodeHolderFactory.EpisodeItemClickInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

/**
 * A series opened by the app's route (a fizzoSeriesDetail link) lists its episodes from the server's
 * detail, hands the first to the player, and an episode chosen in the catalog goes to the player
 * with its video model from the server (the video engine's surface never comes on this host, so
 * the play command waits for it).
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesPlayTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void listsEpisodesAndPlaysTheChosenOne() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AppNavigator.openUrl(AppNavigator.INSTANCE, app, "sampleapp://fizzoSeriesDetail?seriesId=9001", new PageRecorder("store", "book_list", "book"), null, false, 0);
        LordeRexActivity activity = Robolectric.buildActivity(LordeRexActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        LordeRexSingleFragment page = (LordeRexSingleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(page, "v9001_1");
        assertEquals(3, page.mAdapter.getItemCount());
        assertEquals("Episode 2", ((VideoEpisode) page.mAdapter.getData(1)).title);

        page.getEpisodeCallback().onEpisodeClick(new EpisodeItemClickInfo((VideoEpisode) page.mAdapter.getData(2), 2));
        ShortVideoPlayer player = waitFor(page, "v9001_3");
        assertEquals(2, page.vpContent.getCurrentItem());
        assertEquals("v9001_3", player.currentVid);
        assertNotNull(((VideoPlayingProcess.PlayCommand) player.currentPlayTask.delayedPlayCommand).model);
    }

    /** Runs the main looper until the page's player has the episode vid and its model. */
    private static ShortVideoPlayer waitFor(LordeRexSingleFragment page, String vid) throws InterruptedException {
        ShortVideoPlayer player = null;
        for (int i = 0; i < 100 && (player == null || !vid.equals(player.currentVid) || player.currentPlayTask == null
                || player.currentPlayTask.delayedPlayCommand == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            player = page.mAdapter == null ? null : (ShortVideoPlayer) page.mAdapter.playerPool.playerB;
        }
        return player;
    }
}
