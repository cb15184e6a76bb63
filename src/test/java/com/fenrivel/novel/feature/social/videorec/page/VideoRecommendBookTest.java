package com.fenrivel.novel.feature.social.videorec.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.report2.PageRecorder;
import app.talvetix.model.VideoDataModel;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.social.ISocial;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

/**
 * A video tapped in the store's video list opens the video recommend page by its route
 * (//videoRecommendBook), which lists the cell's videos from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRecommendBookTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void opensFromItsRouteAndListsTheCellsVideos() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        ServiceLocator.getService(ISocial.class).getNavigator().report(app, "7001", 0, new PageRecorder("store", "video", "video"));
        VideoRecommendBookActivity activity = Robolectric.buildActivity(VideoRecommendBookActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        VideoRecommendBookFragment page = activity.fragment;
        for (int i = 0; i < 100 && page.recyclerClient.getDataCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, page.recyclerClient.getDataCount());
        assertEquals("vr7001_2", page.getVideoDataAt(1).videoId);
    }
}
