package com.fenrivel.novel.pages.splash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.InkContrast;
import e.books.reading.apps.NovelApplication;
import e.books.reading.apps.ShownTexts;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

/** The app's first start: the splash asks for the user's birthday (the age gate). */
@RunWith(RobolectricTestRunner.class)
public class AgeGateTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The age gate's line under its title reads on the gate (contrast 3 or more). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAgeGatesLineReads() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // A cold start: no main page of an earlier test's app is left alive in the process.
        NovelApplication.mainActivityAlive = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog gate = null;
        for (int i = 0; i < 20 && (gate == null || !gate.isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            gate = ShadowDialog.getLatestDialog();
        }
        ShownTexts.of(gate.getWindow().getDecorView());
        TextView line = gate.findViewById(ebooks.reader.mytopia.R.id.tv_description);
        float contrast = InkContrast.lowest(List.of(line));
        assertTrue(line.getText() + ": contrast " + contrast, contrast >= 3);
    }
}
