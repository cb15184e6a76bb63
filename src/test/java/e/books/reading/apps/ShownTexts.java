package e.books.reading.apps;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The texts a page shows, as the page tests read them. */
public final class ShownTexts {
    private ShownTexts() {
    }

    /** The texts under root after a layout pass at the screen's size (1080 x 1920). */
    public static List<String> of(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Adds the texts of the shown text views under view, in layout order. */
    public static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The shown text view under view whose text is text, as the last layout placed it (none: null). */
    public static View shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** window drawn, again as the main looper runs (half a second), until what shows has come in (a dialog slides in as it is drawn). */
    public static Bitmap drawn(View window) {
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 5; i++) {
            window.draw(new Canvas(drawn));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return drawn;
    }

    /** The colour drawn just inside view's left edge, at its middle height, on its window drawn whole. */
    public static int groundOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return drawn(view.getRootView()).getPixel(at[0] + 8, at[1] + view.getHeight() / 2);
    }

    /**
     * How view's words read on what lies under them, in drawn (view's window drawn whole): the colour
     * that most of view's place shows is what lies under; the contrast ratio to it of the pixel that
     * stands out most (1 when nothing stands out, 21 black on white).
     */
    public static float contrast(Bitmap drawn, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Map<Integer, Integer> counts = new HashMap<>();
        int under = 0;
        for (int y = Math.max(at[1], 0); y < Math.min(at[1] + view.getHeight(), drawn.getHeight()); y++) {
            for (int x = Math.max(at[0], 0); x < Math.min(at[0] + view.getWidth(), drawn.getWidth()); x++) {
                int p = drawn.getPixel(x, y);
                if (counts.merge(p, 1, Integer::sum) > counts.getOrDefault(under, 0)) {
                    under = p;
                }
            }
        }
        float most = 1;
        for (int p : counts.keySet()) {
            most = Math.max(most, ratio(p, under));
        }
        return most;
    }

    /** The contrast ratio of two colours, by their luminance (1 the same, 21 black on white). */
    public static float ratio(int colour, int other) {
        float a = Color.luminance(colour);
        float b = Color.luminance(other);
        return (Math.max(a, b) + 0.05f) / (Math.min(a, b) + 0.05f);
    }
}
