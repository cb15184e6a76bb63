package com.fenrivel.novel.feature.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountManager2;
import app.audio.playback.AudioSdkManager;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookKind;
import app.image.ScreenUtils;
import app.jalrimex.PelneFenHelper;
import app.report2.PageRecorder;
import app.widget.scheme.ServiceLocator;

import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.audio.page.AudioPlayActivity;
import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;
import com.fenrivel.novel.pages.library.BookLibraryFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.push.AppSdkActivity;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.NovelApplication;
import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import reader.audio.AudioService;

import server.LocalApiServer;

/**
 * An audio book opened the way the app opens one (the audio service's startPlay, as the shelf and
 * the main page's audio link do) starts the player page, which plays its chapter through the app's
 * player; its controls pause and skip to another chapter. Book 7005 of books.json has three
 * chapters, each with its audio on the local server (narration.wav, a ten-second tone), which the
 * app's player plays through the video engine (a stand-in that plays on the clock), not the warning
 * tone that it plays on Android's MediaPlayer for a chapter without audio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AudioPlayTest {

    private HttpServer server;
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("app.server", base);
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(mediaPlayer));
    }

    @After
    public void stopServer() {
        AudioSdkManager.stop();
        server.stop(0);
    }

    @Test
    public void thePlayerPlaysPausesAndSkipsToAnotherChapter() throws Exception {
        AudioPlayFragment page = openThePlayer();

        // The page's controls, touched where they show: play/pause, previous chapter, next chapter.
        ViewGroup controls = page.binding.controlArea;
        ScreenTouch.at(controls.getChildAt(0));
        assertTrue("paused", waitFor(AudioSdkManager::isPaused));
        assertFalse(AudioSdkManager.isPlaying());

        ScreenTouch.at(controls.getChildAt(1));
        assertTrue("previous chapter", waitFor(() -> "700501".equals(AudioSdkManager.getCurrentChapterId()) && AudioSdkManager.isPlaying()));
        ScreenTouch.at(controls.getChildAt(2));
        assertTrue("next chapter", waitFor(() -> "700502".equals(AudioSdkManager.getCurrentChapterId()) && AudioSdkManager.isPlaying()));

        // When its sound ends, the player goes on to the next chapter, which has its audio too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue("went on", waitFor(() -> "700503".equals(AudioSdkManager.getCurrentChapterId()) && AudioSdkManager.isPlaying()));
        assertTrue("no warning tone", players.isEmpty());
    }

    /** The app's audio service, which the reader asks, tells that a chapter plays, and not once it is paused. */
    @Test
    public void theAudioServiceTellsWhetherAChapterPlays() throws Exception {
        AudioPlayFragment page = openThePlayer();
        IAudio audio = ServiceLocator.getService(IAudio.class);
        assertTrue("plays", audio.isPlaying());
        ScreenTouch.at(page.binding.controlArea.getChildAt(0));
        assertTrue("paused", waitFor(AudioSdkManager::isPaused));
        assertFalse(audio.isPlaying());
    }

    /** Paused, its chapter played again (as a touch on the playing chapter in the catalog plays it) plays on. */
    @Test
    public void thePausedChapterPlayedAgainPlaysOn() throws Exception {
        AudioPlayFragment page = openThePlayer();
        ScreenTouch.at(page.binding.controlArea.getChildAt(0));
        assertTrue("paused", waitFor(AudioSdkManager::isPaused));
        AudioSdkManager.playCurrentChapter();
        assertTrue("plays again", waitFor(AudioSdkManager::isPlaying));
        assertEquals("700502", AudioSdkManager.getCurrentChapterId());
    }

    /** A book handed to the player with its catalog keeps that catalog, whether it is a new book or the same book renamed. */
    @Test
    public void aBookHandedToThePlayerKeepsItsCatalog() {
        shadowOf(Looper.getMainLooper()).idle();
        AudioService player = ServiceLocator.getService(IAudio.class).getPlayer();
        List<Catalog> first = List.of(new Catalog("700601", "Chapter 1"));
        player.setListenBook(new AudioService.BookData2("7006", "The Quiet Ferry", "Ines Calder", "", "en", 0, first, null, null, null, null, null));
        assertEquals(first, player.getCatalog("7006"));
        List<Catalog> renamed = List.of(new Catalog("700601", "Chapter 1"), new Catalog("700602", "Chapter 2"));
        player.setListenBook(new AudioService.BookData2("7006", "The Quiet Ferry, Revised", "Ines Calder", "", "en", 0, renamed, null, null, null, null, null));
        assertEquals(renamed, player.getCatalog("7006"));
    }

    /** The first chapter's end goes on to the second; the last chapter's end stops there. */
    @Test
    public void theFirstChapterGoesOnAndTheLastOneStops() throws Exception {
        AudioPlayFragment page = openThePlayer();
        ScreenTouch.at(page.binding.controlArea.getChildAt(1));
        assertTrue("chapter 1", waitFor(() -> "700501".equals(AudioSdkManager.getCurrentChapterId()) && AudioSdkManager.isPlaying()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue("went on", waitFor(() -> "700502".equals(AudioSdkManager.getCurrentChapterId()) && AudioSdkManager.isPlaying()));

        ScreenTouch.at(page.binding.controlArea.getChildAt(2));
        assertTrue("last chapter", waitFor(() -> "700503".equals(AudioSdkManager.getCurrentChapterId()) && AudioSdkManager.isPlaying()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse("stopped", AudioSdkManager.isPlaying());
        assertEquals("700503", AudioSdkManager.getCurrentChapterId());
    }

    /** The page shows the book and the chapter that plays; the previous chapter's button changes the chapter shown; its catalog opens and its back leaves it. */
    @Test
    public void thePageShowsTheChapterThatPlays() throws Exception {
        AudioPlayFragment page = openThePlayer();
        List<String> shown = ShownTexts.of(page.binding.getRoot());
        assertTrue(shown.toString(), shown.containsAll(List.of("Voices from the Lantern Road", "Chapter 2: The Widow's Tale")));

        ScreenTouch.at(page.binding.controlArea.getChildAt(1));
        assertTrue("previous chapter", waitFor(() -> "700501".equals(AudioSdkManager.getCurrentChapterId()) && AudioSdkManager.isPlaying()));
        shown = ShownTexts.of(page.binding.getRoot());
        assertTrue(shown.toString(), shown.contains("Chapter 1: The Tinker's Tale"));
        assertFalse(shown.contains("Chapter 2: The Widow's Tale"));

        // Its catalog button opens the catalog; its back leaves the page.
        ScreenTouch.at(page.binding.llCatalog);
        assertTrue(page.catalogDialog.isShowing());
        page.catalogDialog.dismiss();
        ScreenTouch.at(page.binding.backIcon);
        assertTrue(page.getActivity().isFinishing());
    }

    /**
     * Book 7005 shelved as a listen book (as the player's add button shelves it), touched on the
     * Library's Saved tab, plays its first chapter, and the page's time and bar follow the play
     * (its sound is ten seconds long); left in chapter 2, it opens from Saved in chapter 2. In a
     * sandbox of its own: the library's state that it leaves kept ReadHistoryTest's second book off
     * its list.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", instrumentedPackages = "com.fenrivel.novel.feature.audio.page")
    public void aListenBookTouchedOnTheSavedTabPlaysItsChapterItsTimeMovesAndItReopensWhereItWasLeft() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        BookShelfManager.getInstance().addBookshelf(AccountManager2.getInstance().getUserIdString(),
                Collections.singletonList(new BookHistoryDraft("7005", BookKind.LISTEN))).blockingAwait();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.getTabLayout().tabsContainer.getChildAt(main.tabToPosition(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookLibraryFragment library = (BookLibraryFragment) main.getSupportFragmentManager().findFragmentByTag("BookLibraryFragment");
        ScreenTouch.at(library.getHistoryTab().getTabIcon()); // the "Saved" tab
        RecyclerView list = library.shelfFragment.binding.recyclerView;
        assertTrue("listed", waitFor(() -> list.getChildCount() > 2));
        ScreenTouch.at(list.getChildAt(0)); // the book shelved last
        assertTrue("page started", waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        AudioPlayActivity activity = Robolectric.buildActivity(AudioPlayActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue("plays", waitFor(AudioSdkManager::isPlaying));
        assertEquals("700501", AudioSdkManager.getCurrentChapterId());
        AudioPlayFragment page = (AudioPlayFragment) activity.getAudioFragment();
        assertTrue(waitFor(() -> ShownTexts.of(page.binding.getRoot()).contains("Chapter 1: The Tinker's Tale")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:10", page.binding.tvAudioDuration.getText().toString());
        assertTrue(page.binding.tvAudioProgress.getText().toString(), page.binding.tvAudioProgress.getText().toString().compareTo("00:02") >= 0);
        assertTrue(page.binding.seekBar.getProgress() >= 2000);

        // Played on into chapter 2 and left with back, touched on Saved again it plays chapter 2, its kept place.
        boolean[] relisted = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                relisted[0] = true;
            }
        });
        ScreenTouch.at(page.binding.controlArea.getChildAt(2));
        assertTrue("chapter 2", waitFor(() -> "700502".equals(AudioSdkManager.getCurrentChapterId()) && AudioSdkManager.isPlaying()));
        ScreenTouch.at(page.binding.backIcon);
        // The book's new place comes to the shelf, which lists its books again: touched once it has.
        assertTrue("listed again", waitFor(() -> relisted[0]));
        ScreenTouch.at(list.getChildAt(0));
        assertTrue("page started again", waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("700502", started.getStringExtra("chapterId"));
        AudioPlayActivity again = Robolectric.buildActivity(AudioPlayActivity.class, started).setup().get();
        assertTrue(waitFor(() -> ShownTexts.of(((AudioPlayFragment) again.getAudioFragment()).binding.getRoot()).contains("Chapter 2: The Widow's Tale")));
    }

    /**
     * A //speech link naming book 7005 alone, opened through AppSdkActivity with the app open, takes
     * the book's chapter as the app's launcher does (no listen progress: its first chapter); Play
     * touched at its place plays it, and the page shows the book and that chapter; its back icon leaves it.
     */
    @Test
    public void aSpeechLinkForABookPlaysItsChapter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PelneFenHelper.INSTANCE.onAgeConfirmed(AgeRange.Between_18_24, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        NovelApplication.appOpened = true;
        Intent link = new Intent(app, AppSdkActivity.class).setAction(Intent.ACTION_VIEW).setData(Uri.parse("novelapp8481://speech?bookId=7005"));
        Robolectric.buildActivity(AppSdkActivity.class, link).setup();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(com.fenrivel.novel.speech.page.AudioPlayActivity.class.getName(), started.getComponent().getClassName());
        AudioPlayFragment page = (AudioPlayFragment) Robolectric.buildActivity(com.fenrivel.novel.speech.page.AudioPlayActivity.class, started).setup().get().getFragment();
        assertTrue("chapter shown", waitFor(() -> ShownTexts.of(page.binding.getRoot()).contains("Chapter 1: The Tinker's Tale")));

        assertFalse(AudioSdkManager.isPlaying());
        ScreenTouch.at(page.playButton);
        assertTrue("plays", waitFor(() -> "700501".equals(AudioSdkManager.getCurrentChapterId()) && AudioSdkManager.isPlaying()));
        assertTrue(ShownTexts.of(page.binding.getRoot()).containsAll(List.of("Voices from the Lantern Road", "Chapter 1: The Tinker's Tale")));
        // The page's own top row, with no action bar over it, lies below the see-through status bar: its back icon leaves the page.
        int[] place = new int[2];
        page.binding.backIcon.getLocationInWindow(place);
        assertTrue(String.valueOf(place[1]), place[1] >= ScreenUtils.getStatusBarHeight(page.getActivity()));
        ScreenTouch.at(page.binding.backIcon);
        assertTrue(page.getActivity().isFinishing());
    }

    /** The player's feedback panel, opened at its icon: Submit, before a reason is chosen, reads on its button (contrast 3 or more). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theFeedbacksSubmitReadsBeforeAReasonIsChosen() throws Exception {
        AudioPlayFragment page = openThePlayer();
        ScreenTouch.at(page.binding.feedbackIcon);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.view.View panel = page.getActivity().getWindow().getDecorView();
        ShownTexts.of(panel);
        float contrast = e.books.reading.apps.InkContrast.lowest(List.of((android.widget.TextView) ShownTexts.shown(panel, page.getString(ebooks.reader.mytopia.R.string.common_submit))));
        assertTrue("contrast " + contrast, contrast >= 3);
    }

    /** Opens book 7005 as the app does and waits until its first chapter plays. */
    private AudioPlayFragment openThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AudioService.BookData2 book = new AudioService.BookData2("7005", "Voices from the Lantern Road", "Ines Calder", "", "en", 0, null, null, null, "7005", null, null);
        ServiceLocator.getService(IAudio.class).startPlay(app, book, "700502", new PageRecorder("store", "book_list", "book"), "", "", "book_page", true, false, null, false, "");
        assertTrue("page started", waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), started.getComponent().getClassName());

        AudioPlayActivity activity = Robolectric.buildActivity(AudioPlayActivity.class, started).setup().get();
        assertTrue("plays", waitFor(AudioSdkManager::isPlaying));
        assertEquals("7005", AudioSdkManager.getCurrentBookId());
        // The book's chapter list comes on a request of its own; the previous-chapter controls go by it.
        assertTrue("chapter list", waitFor(AudioSdkManager::hasPrevChapter));
        assertEquals("700502", AudioSdkManager.getCurrentChapterId());
        return (AudioPlayFragment) activity.getAudioFragment();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
