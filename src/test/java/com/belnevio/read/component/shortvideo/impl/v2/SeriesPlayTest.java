package com.belnevio.read.component.shortvideo.impl.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.guide.slide.SeriesStorage;
import app.lorderex.service.SharedPrefsHolder;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.series.docker.SeriesFeedbackPresenter;
import app.video.model.VideoEpisode;
import app.video.player.listener.ShortVideoPlayer;
import app.video.player.surface.VideoPlayingProcess;

import com.belnevio.read.component.shortvideo.impl.LordeRexActivity;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.LordeRexEpisodeHolderFactory.EpisodeItemClickInfo;
import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.progressbarlayer.LordeRexSeekBar;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.toolbarlayer.ToolBarView;
import com.belnevio.read.component.shortvideo.impl.v2.view.holder.CommonShortVideoHolder;
import com.belnevio.read.component.shortvideo.impl.v2.view.holder.PlayableVideoHolder;
import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.InkContrast;
import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lorderex.delegate.service.SeriesCardDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.LocalApiServer;

/**
 * A series opened by the app's route (a fizzoSeriesDetail link) lists its episodes from the server's
 * detail, hands the first to the player, and an episode chosen in the catalog goes to the player
 * with its video model from the server; once its video surface comes (the test stands in for the
 * device's compositor) the episode plays, and the page pauses it.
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
        LordeRexActivity activity = openSeries();
        LordeRexSingleFragment page = (LordeRexSingleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(page, "v9001_1");
        assertEquals(3, page.mAdapter.getItemCount());
        assertEquals("Episode 2", ((VideoEpisode) page.mAdapter.getData(1)).title);
        // with no series-wide color, an episode's color is its own video's, not its series id
        assertEquals("#3A6B8C", ((VideoEpisode) page.mAdapter.getData(1)).getSeriesColorHex());

        // the catalog (the episodes dialog) lists a row for each episode
        page.setPlaybackState((VideoEpisode) page.mAdapter.getData(0));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rcv_episodes_list);
        assertEquals(3, rows.getChildCount());
        assertNotNull(((TextView) rows.getChildAt(2).findViewById(R.id.tv_episode_index)).getText());
        dialog.dismiss();

        page.getEpisodeCallback().onEpisodeClick(new EpisodeItemClickInfo((VideoEpisode) page.mAdapter.getData(2), 2));
        ShortVideoPlayer player = waitFor(page, "v9001_3");
        assertEquals(2, page.vpContent.getCurrentItem());
        assertEquals("v9001_3", player.currentVid);
        assertNotNull(((VideoPlayingProcess.PlayCommand) player.currentPlayTask.delayedPlayCommand).model);

        // the compositor hands the episode's TextureView its surface, as on a device: the episode plays,
        // the page records it as watched and its seek bar follows the position
        TextureView video = (TextureView) player.surfaceHolder.getView();
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(player.isPlaying());
        assertEquals("v9001_3", SharedPrefsHolder.getPrivate(RuntimeEnvironment.getApplication(), "short_series_record").getString("9001", null));
        assertTrue(((PlayableVideoHolder<?>) player.callback.get()).seekBar.getPlayProgress() > 0);
        page.pause();
        assertTrue(player.isPaused());
    }

    /**
     * series.json: episode 2 is landscape. Touched in the catalog (its rows numbered by episode, under the series' header), it plays in its page and
     * the page's episode title follows; episode 1 tapped after it plays again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aLandscapeEpisodePlaysWhenChosen() throws Exception {
        LordeRexActivity activity = openSeries();
        LordeRexSingleFragment page = (LordeRexSingleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitForPlaying(page, "v9001_1");
        for (int ep : new int[]{1, 0}) {
            page.setPlaybackState((VideoEpisode) page.mAdapter.getData(page.vpContent.getCurrentItem()));
            shadowOf(Looper.getMainLooper()).idle();
            Dialog catalog = ShadowDialog.getLatestDialog();
            RecyclerView rows = catalog.findViewById(R.id.rcv_episodes_list);
            // the catalog shows the series' header (its name, the follow button beside it), then its rows, the episodes' numbers
            List<String> texts = new ArrayList<>();
            ShownTexts.collect(catalog.getWindow().getDecorView(), texts);
            assertEquals("The Lighthouse Keeper", texts.get(0));
            assertEquals(List.of("Episode 1", "Episode 2", "Episode 3"), texts.subList(texts.size() - 3, texts.size()));
            assertTrue(catalog.findViewById(R.id.follow_layout).getHeight() > 0);
            ScreenTouch.at(rows.getChildAt(ep));
            ShortVideoPlayer player = waitForPlaying(page, "v9001_" + (ep + 1));
            assertEquals(ep, page.vpContent.getCurrentItem());
            assertTrue(player.isPlaying());
            PlayableVideoHolder<?> shown = (PlayableVideoHolder<?>) player.callback.get();
            assertTrue(ShownTexts.of(shown.itemView).contains("The Lighthouse Keeper | Episode " + (ep + 1)));
            // the page's episode title follows the switch through a layout pass
            List<String> onPage = ShownTexts.of(page.getView());
            assertTrue(onPage.toString(), onPage.contains("Episode " + (ep + 1)) && !onPage.contains("Episode " + (2 - ep)));
            assertEquals(ep, page.vpContent.getCurrentItem());
        }
    }

    /** The catalog's episode tiles show their words in ink that reads on the tile. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCatalogsTilesWordsRead() throws Exception {
        LordeRexActivity activity = openSeries();
        LordeRexSingleFragment page = (LordeRexSingleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitForPlaying(page, "v9001_1");
        page.setPlaybackState((VideoEpisode) page.mAdapter.getData(0));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_episodes_list);
        List<TextView> words = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            words.add(rows.getChildAt(i).findViewById(R.id.tv_episode_index));
        }
        float contrast = InkContrast.lowest(words, activity.getWindow().getDecorView());
        assertTrue("contrast " + contrast, contrast >= 3);
    }

    /**
     * The title bar's episode and the catalog bar's words read on the series' dark ground, as its title does (for a viewer who
     * has seen the new-user guide, which hides the catalog bar while it shows).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBarsWordsReadOnTheSeriesGround() throws Exception {
        ((SharedPreferences) SeriesStorage.seriesPrefs.getValue()).edit().putBoolean("has_show_new_user_guide", true).apply();
        LordeRexActivity activity = openSeries();
        LordeRexSingleFragment page = (LordeRexSingleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View episode = ((PlayableVideoHolder<?>) waitForPlaying(page, "v9001_1").callback.get()).itemView;
        Bitmap drawn = ShownTexts.drawn(activity.getWindow().getDecorView());
        for (View words : new View[]{page.episodeTv, episode.findViewById(R.id.type_tv), episode.findViewById(R.id.update_tv)}) {
            assertTrue(words.isShown() && ShownTexts.contrast(drawn, words) >= 3);
        }
    }

    /** The episode's intro line shows the series' introduction (series.json). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theIntroLineShowsTheSeriesIntroduction() throws Exception {
        LordeRexActivity activity = openSeries();
        LordeRexSingleFragment page = (LordeRexSingleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View episode = ((PlayableVideoHolder<?>) waitForPlaying(page, "v9001_1").callback.get()).itemView;
        assertTrue(ShownTexts.of(episode).contains("A keeper finds a letter in the lamp room."));
    }

    /** A tap on the playing episode (its item's gesture layer, under the page's other layers) pauses it; another plays it on. */
    @Test
    public void aTapPausesTheEpisodeAndAnotherPlaysItOn() throws Exception {
        LordeRexActivity activity = openSeries();
        ShortVideoPlayer player = waitForPlaying((LordeRexSingleFragment) activity.getSupportFragmentManager().getFragments().get(0), "v9001_1");
        for (boolean playing : new boolean[]{false, true}) {
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                long now = SystemClock.uptimeMillis();
                activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 160, 235, 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // paused, the tool bar shows its play icon; played on, it clears it
            assertEquals(playing, player.isPlaying());
            assertEquals(playing, ((ToolBarView) ((CommonShortVideoHolder<?>) player.callback.get()).getToolBar()).playBtn.getDrawable() == null);
        }
    }

    /** The playing episode's seek bar dragged to three quarters and let go: the episode plays on from there. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theSeekBarDraggedAndLetGoSeeksThere() throws Exception {
        LordeRexActivity activity = openSeries();
        ShortVideoPlayer player = waitForPlaying((LordeRexSingleFragment) activity.getSupportFragmentManager().getFragments().get(0), "v9001_1");
        View bar = ((LordeRexSeekBar) ((PlayableVideoHolder<?>) player.callback.get()).seekBar).getSeekBar();
        int[] place = new int[2];
        bar.getLocationInWindow(place);
        float y = place[1] + bar.getHeight() / 2f;
        float[] xs = {place[0] + bar.getWidth() / 4f, place[0] + bar.getWidth() * 3 / 4f, place[0] + bar.getWidth() * 3 / 4f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            long now = SystemClock.uptimeMillis();
            bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], xs[i], y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(player.getDuration() > 0);
        assertTrue(player.getCurrentPlaybackTime() + " of " + player.getDuration(), player.getCurrentPlaybackTime() > player.getDuration() * 0.6);
    }

    /**
     * The page's more opens its pop-up, whose Report opens the report dialog under the episode: a reason touched, Submit
     * sends the episode's report and the app hears the server's success.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aReasonPickedIsReported() throws Exception {
        LordeRexActivity activity = openSeries();
        LordeRexSingleFragment page = (LordeRexSingleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitForPlaying(page, "v9001_1");
        ScreenTouch.at(page.titleBar.rightIcon);
        ScreenTouch.at(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_report));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FeedbackReportDialog dialog = ((SeriesFeedbackPresenter) SeriesCardDelegate.delegate).feedbackDialog;
        ScreenTouch.at(((RecyclerView) dialog.findViewById(R.id.rv_feedback_reason)).getChildAt(1));
        ScreenTouch.at(dialog.submitButton);
        List<String> logged = new ArrayList<>();
        for (int i = 0; i < 50 && logged.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowLog.getLogsForTag("SeriesRepository").forEach(line -> logged.add(line.msg));
        }
        assertEquals(List.of("reportSeries success"), logged);
    }

    /** The report dialog pauses the episode while it is open; closed by its close control, the episode plays on. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theReportDialogPausesTheEpisodeUntilItCloses() throws Exception {
        LordeRexActivity activity = openSeries();
        LordeRexSingleFragment page = (LordeRexSingleFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ShortVideoPlayer player = waitForPlaying(page, "v9001_1");
        ScreenTouch.at(page.titleBar.rightIcon);
        ScreenTouch.at(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_report));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FeedbackReportDialog dialog = ((SeriesFeedbackPresenter) SeriesCardDelegate.delegate).feedbackDialog;
        assertTrue(dialog.isAttachedToWindow() && !player.isPlaying());
        ScreenTouch.at(dialog.findViewById(R.id.iv_close));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!dialog.isAttachedToWindow() && player.isPlaying());
    }

    /** Starts the local server and opens series 9001 by the app's route (a fizzoSeriesDetail link), as a store's book does. */
    private LordeRexActivity openSeries() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AppNavigator.openUrl(AppNavigator.INSTANCE, app, "sampleapp://fizzoSeriesDetail?seriesId=9001", new PageRecorder("store", "book_list", "book"), null, false, 0);
        return Robolectric.buildActivity(LordeRexActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Runs the main looper, its clock in step, until the page's player plays the episode vid; its video
     * view gets its surface as the device's compositor would hand it.
     */
    private static ShortVideoPlayer waitForPlaying(LordeRexSingleFragment page, String vid) throws InterruptedException {
        ShortVideoPlayer player = null;
        for (int i = 0; i < 100 && (player == null || !vid.equals(player.currentVid) || !player.isPlaying()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            player = (ShortVideoPlayer) page.mAdapter.playerPool.playerB;
            TextureView video = player.surfaceHolder == null ? null : (TextureView) player.surfaceHolder.getView();
            if (video != null && !video.isAvailable()) {
                video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
            }
        }
        return player;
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
