package app.settings.ssconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.model.AppFeatureConfig;
import app.config.model.BookDislikeExploreConfig;

import com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig;
import com.sun.net.httpserver.HttpServer;

import lib.infra.abtest.AbTestHolder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import server.LocalApiServer;

/**
 * The app's start fetches its settings and its A/B values from the app's server (here the local
 * one, started before the app): a setting of settings.json and an A/B value of ab.json come back
 * through the app's own settings lookups. The A/B fetch runs once a process, so the class runs in a
 * sandbox of its own (a fresh process: its instrumented packages differ from the other tests').
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "lib.infra.abtest")
public class ServerSettingsTest {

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
    public void serverSettingReachesTheSettingsInterface() throws Exception {
        // settings.json "settings": app_config_android turns the business-init backstop on.
        AppFeatureConfig config = null;
        for (int i = 0; i < 100 && (config == null || config.getEnableBusinessInitOpt() == 0); i++) {
            Thread.sleep(100);
            config = SsConfigManager.getSettings(IAppConfigAndroidConfig.class);
        }
        assertEquals(1, config.getEnableBusinessInitOpt());
    }

    @Test
    public void serverAbValueReachesTheExperimentLookup() throws Exception {
        AbTestHolder.initFuture.get();
        // ab.json "values": book_dislike_explore_v355 has has_reason false, so the dislike reasons are off.
        assertFalse(BookDislikeExploreConfig.Companion.isDislikeExploreEnabled$default(BookDislikeExploreConfig.Companion, false, 1));
    }

    /** The app's start hands RxJava its error handler: an error past a finished stream, which no subscriber can take, is logged and thrown on no thread. */
    @Test
    public void anErrorPastAFinishedStreamReachesTheAppsHandler() {
        io.reactivex.Single.create(emitter -> {
            emitter.onSuccess("done");
            emitter.onError(new java.io.IOException("Failed to connect"));
        }).subscribe(value -> { }, error -> { });
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("unpredicted error happens when using RxJava") && log.msg.contains("Failed to connect")));
    }
}
