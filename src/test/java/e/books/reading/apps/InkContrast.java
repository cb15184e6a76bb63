package e.books.reading.apps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** How well words read where they are drawn, as the page tests measure it. */
public final class InkContrast {
    private InkContrast() {
    }

    /**
     * Draws the windows under the words' window (the lowest first), then theirs, once, as the screen
     * shows them (1080 x 1920), and answers the lowest contrast ratio among the words: at a text view's
     * place on the screen, between its ground, the colour most of the place shows, and its ink, the
     * pixel there nearest to the view's text colour.
     */
    public static float lowest(List<? extends TextView> words, View... windowsUnder) {
        Bitmap drawn = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        for (View window : windowsUnder) {
            draw(window, canvas);
        }
        draw(words.get(0).getRootView(), canvas);
        float lowest = Float.MAX_VALUE;
        for (TextView view : words) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            Map<Integer, Integer> counts = new HashMap<>();
            int text = view.getCurrentTextColor();
            int ink = drawn.getPixel(at[0], at[1]);
            for (int x = at[0]; x < Math.min(at[0] + view.getWidth(), 1080); x++) {
                for (int y = at[1]; y < Math.min(at[1] + view.getHeight(), 1920); y++) {
                    int pixel = drawn.getPixel(x, y);
                    counts.merge(pixel, 1, Integer::sum);
                    ink = distance(pixel, text) < distance(ink, text) ? pixel : ink;
                }
            }
            int ground = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
            lowest = Math.min(lowest, ShownTexts.ratio(ink, ground));
        }
        return lowest;
    }

    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }

    private static void draw(View window, Canvas canvas) {
        int[] at = new int[2];
        window.getLocationOnScreen(at);
        canvas.save();
        canvas.translate(at[0], at[1]);
        window.draw(canvas);
        canvas.restore();
    }
}
