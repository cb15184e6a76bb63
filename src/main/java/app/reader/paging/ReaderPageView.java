/*
 * Base page that builds its typed content view lazily and draws into the frame, canvas and paint
 * passed to each bind. On bind it takes the reader client from the draw arguments. Theme changes
 * reach an overridable hook after the parent has handled them, and by default it consumes no
 * touches.
 */
package app.reader.paging;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.reader.core.ReaderContext;

import java.io.Serializable;

import reader.ReaderClient;
import reader.args.PageDrawArgs;
import app.ui.span.render.BasePage;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReaderPageView<T extends View> extends BasePage implements Serializable {
    /**
     * Null until the first bind, then replaced by each bind's reader.
     */
    public ReaderClient client;
    public final ReaderContext readerContext;

    public ReaderPageView(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        this.readerContext = readerContext;
    }

    public T contentView;

    /**
     * Creates the view on the first call and returns the same instance afterwards.
     */
    public final T getContentView() {
        if (contentView == null) {
            contentView = createView();
        }
        return contentView;
    }

    @Override
    public T getView() {
        // Returns the field without creating it, so the result is null until getContentView has
        // run.
        return contentView;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onExit() {
        super.onExit();
    }

    @Override
    public void onEnter() {
        super.onEnter();
    }

    @Override
    public void bind(PageDrawArgs pageDrawArgs) {
        // Stored before drawContent so the subclass can read client while drawing.
        client = pageDrawArgs.reader;
        drawContent(pageDrawArgs.frameLayout, pageDrawArgs.canvas, pageDrawArgs.textPaint);
    }

    @Override
    public void onDetach() {
    }

    public abstract T createView();

    /** The reader theme after a change; pages that restyle their view override it. */
    public void onThemeChange(int theme) {
    }

    @Override
    public void notifyTheme(int theme) {
        // Parent handling runs first, then the subclass hook.
        super.notifyTheme(theme);
        onThemeChange(theme);
    }

    public abstract void drawContent(FrameLayout page, Canvas canvas, Paint textPaint);

    /** The line's bounds on its page, under the names the Java lines place their view by. */
    public android.graphics.RectF getTopMargin() {
        return getBounds();
    }

    public android.graphics.RectF getLineTop() {
        return getBounds();
    }

    /** getHeight under the name the chapter-end helper reads a line's height by. */
    public float getLineHeight() {
        return getHeight();
    }

    public boolean isHandlingTouch() {
        return false;
    }

    /**
     * Returning false leaves the event to others; the three arguments must still be non-null.
     */
    @Override
    public boolean onTouch(View parent, MotionEvent event, PointF realPoint, boolean handled) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(realPoint, "realPoint");
        return false;
    }
}
