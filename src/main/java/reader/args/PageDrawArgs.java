/*
 * Bundles what a page draw pass needs: the reader client, the target canvas, the text paint, the
 * frame layout and the text renderer.
 */
package reader.args;

import android.graphics.Canvas;
import android.text.TextPaint;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import reader.ReaderClient;
import app.reader.render.TextRenderer;

public class PageDrawArgs {

    @NonNull
    public final ReaderClient reader;
    // reader under the name the border renderers read it by.
    @NonNull
    public final ReaderClient readerClient;
    public TextPaint textPaint;
    public Canvas canvas;
    public FrameLayout frameLayout;
    /**
     * textPaint, canvas, frameLayout and textStyle are not final, so they can be swapped after
     * construction.
     */
    public TextRenderer textStyle;

    public PageDrawArgs(@NonNull ReaderClient reader,
                        @NonNull String chapterId,
                        @NonNull FrameLayout view,
                        @NonNull Canvas canvas,
                        @NonNull TextPaint paint,
                        @NonNull TextRenderer textStyle) {
        this.reader = reader;
        // Both fields hold the same client, so either name reaches the same reader.
        this.readerClient = reader;
        this.frameLayout = view;
        this.canvas = canvas;
        this.textPaint = paint;
        this.textStyle = textStyle;
    }


}
