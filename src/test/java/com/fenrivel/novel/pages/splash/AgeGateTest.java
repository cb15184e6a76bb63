package com.fenrivel.novel.pages.splash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.novel.widget.timepicker.WheelView;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.InkContrast;
import e.books.reading.apps.NovelApplication;
import e.books.reading.apps.ScreenTouch;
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
        Dialog gate = openGate();
        TextView line = gate.findViewById(ebooks.reader.mytopia.R.id.tv_description);
        float contrast = InkContrast.lowest(List.of(line));
        assertTrue(line.getText() + ": contrast " + contrast, contrast >= 3);
    }

    /**
     * The gate's Continue is off until the year wheel turns: touched so, it is refused (the gate stays); its ground then
     * and once the wheel turned tell the two states apart, and its word reads on both.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAgeGatesContinueLooksOffUntilTheWheelTurns() throws Exception {
        Dialog gate = openGate();
        View next = gate.findViewById(ebooks.reader.mytopia.R.id.go_next);
        TextView word = gate.findViewById(ebooks.reader.mytopia.R.id.confirm_button);
        int off = ShownTexts.groundOf(next);
        float offContrast = InkContrast.lowest(List.of(word));
        ScreenTouch.at(next);
        assertTrue(gate.isShowing());

        // The year wheel drawn down 20 rows by a finger where it shows.
        View year = ((ViewGroup) gate.findViewById(ebooks.reader.mytopia.R.id.timepicker)).getChildAt(0);
        int[] at = new int[2];
        year.getLocationInWindow(at);
        float x = at[0] + year.getWidth() / 2f;
        float y = at[1] + year.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 800}}) {
            year.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + step[1], step[0], x, y + (step[1] == 0 ? 0 : 20 * ((WheelView) year).getItemHeight()), 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The wheel settles on its own thread in real time, and only then turns Continue on: waited for, 5 s at most.
        for (int i = 0; i < 100 && !next.isClickable(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int on = ShownTexts.groundOf(next);
        float onContrast = InkContrast.lowest(List.of(word));
        assertTrue(Integer.toHexString(off) + " / " + Integer.toHexString(on), ShownTexts.ratio(off, on) >= 1.5);
        assertTrue(offContrast + " / " + onContrast, Math.min(offContrast, onContrast) >= 3);
    }

    /** The app's first start, cold, up to its age gate. */
    private Dialog openGate() throws Exception {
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
        return gate;
    }
}
