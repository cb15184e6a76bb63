package com.fenrivel.novel.feature.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import app.audio.playback.AudioSdkManager;
import app.report2.PageRecorder;
import app.widget.scheme.ServiceLocator;

import com.sun.net.httpserver.HttpServer;
import com.xs.fm.player.sdk.component.service.FMPlayService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import player.sdk.core.state.PlayStateHolder;
import reader.audio.AudioService;
import server.LocalApiServer;

/**
 * While an audio book plays (book 7005, opened as AudioPlayTest opens it), the play service shows
 * the notification: ab.json puts this device in group 1 of audio_notification_v425 (previous, play,
 * next, close). Its buttons, sent as the system sends them, pause and skip; a headset's button,
 * handed to the app's media session as the system hands it on, pauses and plays again. The A/B
 * values are fetched and the notification's receiver registered once a process, so the class runs
 * in a sandbox of its own (a fresh process) with the server started before the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"lib.infra.abtest", "com.xs.fm.player.sdk.component.service"})
public class AudioControlsTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        AudioSdkManager.stop();
        server.stop(0);
    }

    @Test
    public void theNotificationAndTheHeadsetPauseAndSkip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AudioService.BookData2 book = new AudioService.BookData2("7005", "Voices from the Lantern Road", "Ines Calder", "", "en", 0, null, null, null, "7005", null, null);
        ServiceLocator.getService(IAudio.class).startPlay(app, book, "700502", new PageRecorder("store", "book_list", "book"), "", "", "book_page", true, false, null, false, "");
        assertTrue("page started", waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Robolectric.buildActivity(com.fenrivel.novel.feature.audio.page.AudioPlayActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue("plays", waitFor(AudioSdkManager::isPlaying));
        // The book's chapter list comes on a request of its own; the previous-chapter controls go by it.
        assertTrue("chapter list", waitFor(AudioSdkManager::hasPrevChapter));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FMPlayService.class.getName(), started.getComponent().getClassName());
        FMPlayService service = Robolectric.buildService(FMPlayService.class, started).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Voices from the Lantern Road", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(4, shown.actions.length);
        shown.actions[1].actionIntent.send();
        assertTrue("paused", waitFor(AudioSdkManager::isPaused));
        shown.actions[0].actionIntent.send();
        assertTrue("previous chapter", waitFor(() -> "700501".equals(AudioSdkManager.getCurrentChapterId()) && AudioSdkManager.isPlaying()));

        Field held = PlayStateHolder.class.getDeclaredField("session");
        held.setAccessible(true);
        MediaSession session = (MediaSession) ((MediaSessionCompat) held.get(null)).getMediaSession();
        Method dispatch = MediaSession.class.getDeclaredMethod("dispatchMediaButton", MediaSessionManager.RemoteUserInfo.class, Intent.class);
        dispatch.setAccessible(true);
        MediaSessionManager.RemoteUserInfo system = new MediaSessionManager.RemoteUserInfo("android", 1000, 1000);
        Intent press = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        dispatch.invoke(session, system, press);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("headset pause", waitFor(AudioSdkManager::isPaused));
        dispatch.invoke(session, system, press);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("headset play", waitFor(AudioSdkManager::isPlaying));
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
