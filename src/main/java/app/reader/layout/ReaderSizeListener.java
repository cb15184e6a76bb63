/*
 * Runs before a draw pass to save the measure view's on-screen x and y into the reader config's
 * shared preferences, under the keys reader_screen_width and reader_screen_height.
 */
package app.reader.layout;

import android.view.ViewTreeObserver;

import app.reader.loading.ReaderConfig;

import com.fenrivel.novel.feature.bookreader.R;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final ReaderActivity activity;

    public ReaderSizeListener(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // Stores the on-screen position of the measure view, then stops listening
        int[] location = new int[2];
        this.activity._$_findCachedViewById(R.id.measure_view).getLocationOnScreen(location);
        ReaderConfig readerConfig = this.activity.mReaderConfig;
        if (readerConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mReaderConfig");
            throw null;
        }
        // apply writes the preference asynchronously, and each coordinate goes through its own
        // edit; location[0] is the x coordinate and location[1] the y.
        readerConfig.prefs.edit().putInt("reader_screen_width", location[0]).apply();
        ReaderConfig currentConfig = this.activity.mReaderConfig;
        if (currentConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mReaderConfig");
            throw null;
        }
        currentConfig.prefs.edit().putInt("reader_screen_height", location[1]).apply();
        // Removing the listener makes this a one-time measurement. Returning false cancels the
        // pending draw pass, so the frame is skipped once.
        this.activity._$_findCachedViewById(R.id.measure_view).getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
