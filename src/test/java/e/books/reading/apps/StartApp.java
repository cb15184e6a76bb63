package e.books.reading.apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.novel.widget.timepicker.WheelView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

/**
 * The app's start: NovelApplication, then SplashActivity, following the activities each one starts
 * until MainFragmentActivity shows. Prints the screen and its visible texts and saves it to
 * target/screenshot.png. The pages are named by class name, so that this compiles while they are
 * still out of the build. Run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final String SPLASH = "com.fenrivel.novel.pages.splash.SplashActivity";
    private static final String MAIN = "com.fenrivel.novel.pages.main.MainFragmentActivity";

    /** The app's server on this machine (stubs/server), where the app.server setting points the app. */
    @BeforeClass
    public static void startLocalServer() throws Exception {
        HttpServer server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void startsFromSplashToMain() throws Exception {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(SPLASH).asSubclass(Activity.class)).setup();
        Activity screen = controller.get();
        // The splash waits on timers and the age gate before it opens the next page.
        for (int step = 0; step < 20 && !screen.getClass().getName().equals(MAIN); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The age gate on first launch: as a user would, turn the birthday picker's year
            // wheel 20 years back and go on.
            Dialog gate = ShadowDialog.getLatestDialog();
            if (gate != null && gate.isShowing()) {
                System.out.println("dialog: " + gate.getClass().getName());
                printTexts(gate.getWindow().getDecorView());
                dragYears(gate, 20);
                tap(gate, "go_next");
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("started " + next.getComponent().getClassName());
                Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                controller = Robolectric.buildActivity(page, next).setup();
                screen = controller.get();
            }
        }
        // The main page's lists load from the server off the main thread.
        for (int wait = 0; wait < 10; wait++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        System.out.println("screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);

        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        // The page is closed, so that its lists, still loading, lay out no window once the next test's app starts.
        controller.pause().stop().destroy();
        assertEquals(MAIN, screen.getClass().getName());
    }

    /** Drags the picker's year wheel (the first of its wheels) down by years rows, to earlier years, and lets it settle. */
    private static void dragYears(Dialog dialog, int years) throws InterruptedException {
        int id = dialog.getContext().getResources().getIdentifier("timepicker", "id", dialog.getContext().getPackageName());
        View picker = id == 0 ? null : dialog.findViewById(id);
        if (!(picker instanceof ViewGroup)) {
            return;
        }
        WheelView year = (WheelView) ((ViewGroup) picker).getChildAt(0);
        // A finger on the wheel where it shows, drawn down through the dialog's window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        int[] place = new int[2];
        year.getLocationInWindow(place);
        float x = place[0] + year.getWidth() / 2f;
        float y = place[1] + year.getHeight() / 2f;
        float distance = years * year.getItemHeight();
        View window = year.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_MOVE, x, y + distance, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, x, y + distance, 0));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tap(Dialog dialog, String idName) {
        int id = dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName());
        View view = id == 0 ? null : dialog.findViewById(id);
        if (view != null) {
            System.out.println("tap " + idName);
            ScreenTouch.at(view);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
