/*
 * Passes every CurlRenderer call to the renderer field, which starts as a BitmapCurlRenderer built
 * on the same framePager. Because that field is public and mutable, a different renderer can be
 * swapped in between frames without callers noticing.
 */
package app.reader.curl;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class PageRendererDelegate implements app.reader.curl.CurlRenderer {
    public final ViewGroup framePager;
    public CurlRenderer renderer;

    public PageRendererDelegate(ViewGroup framePager) {
        Intrinsics.checkNotNullParameter(framePager, "framePager");
        this.framePager = framePager;
        this.renderer = new BitmapCurlRenderer(framePager);
    }

    @Override
    public void releaseCache() {
        renderer.releaseCache();
    }

    @Override
    public void drawCurl(
            Canvas canvas,
            View baseView,
            View slipTarget,
            app.reader.curl.CurlState state
    ) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        Intrinsics.checkNotNullParameter(slipTarget, "slipTarget");
        // All four arguments are checked here before the call is passed on.
        Intrinsics.checkNotNullParameter(state, "simulationParam");
        renderer.drawCurl(canvas, baseView, slipTarget, state);
    }

    @Override
    public void recycle() {
        renderer.recycle();
    }
}
