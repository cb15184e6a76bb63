/*
 * Sends a show_book analytics event the first time the recommended book card is really placed and
 * visible on screen, then unregisters itself. VideoRecBookLayer attaches it to the card's view
 * tree observer. The model's shown flag is set before reporting, so one model is reported at most
 * once.
 */
package app.feature.videorec.layer.anim;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import analytics.event.Params;
import app.talvetix.model.VideoDataModel;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import kotlin.jvm.internal.Intrinsics;

public final class ShowBookOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final VideoDataModel book;
    public final String bookId;
    public final VideoRecBookLayer layer;
    public final View view;

    public ShowBookOnPreDrawListener(VideoDataModel book, View view, VideoRecBookLayer layer, String bookId) {
        this.book = book;
        this.view = view;
        this.layer = layer;
        this.bookId = bookId;
    }

    @Override
    public boolean onPreDraw() {
        // A model already marked shown is not reported again; the listener only removes itself.
        if (!this.book.shown) {
            Rect rect = new Rect();
            boolean visibleOnScreen = this.view.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            this.view.getLocationOnScreen(location);
            // A view still placed at the screen origin is not laid out yet
            boolean atOrigin = location[0] == 0 && location[1] == 0;
            // Both checks must pass: a visible rect can be reported for a view not yet positioned,
            // so a location of (0, 0) defers the report to a later pre-draw.
            if (visibleOnScreen && !atOrigin) {
                this.book.shown = true;
                VideoRecBookLayer videoRecBookLayer = this.layer;
                String reportedBookId = this.bookId;
                Bundle bundle = videoRecBookLayer.getBundle();
                int rank = bundle != null ? bundle.getInt("rank", 0) : 0;
                String videoId = this.book.videoId;
                PageRecorder enterFrom = videoRecBookLayer.getEnterFrom();
                Intrinsics.checkNotNullParameter(reportedBookId, "bookId");
                Intrinsics.checkNotNullParameter(videoId, "videoId");
                Params params = new Params();
                params.put("book_id", reportedBookId);
                // Rank is stored zero-based in the bundle and reported one-based, e.g. bundle rank
                // 2 is sent as 3; with no bundle it is sent as 1.
                params.put("rank", rank + 1);
                params.put("video_id", videoId);
                params.putAll(enterFrom != null ? enterFrom.pick("tab_name", "module_name", "enter_type") : null);
                ReportManager.reportEvent("show_book", params);
                // Removed only after reporting; until then the listener stays and rechecks on
                // every pre-draw.
                this.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets every drawing pass go ahead.
        return true;
    }
}
