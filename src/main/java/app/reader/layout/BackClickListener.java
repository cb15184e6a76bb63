/*
 * Closes the reader activity by calling doCloseActivity with 1 when the view is clicked;
 * ReaderInitCallback attaches it to the back icon of the error status screen.
 */
package app.reader.layout;

import android.view.View;

import com.fenrivel.novel.feature.bookreader.ReaderActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ReaderActivity activity;

    public BackClickListener(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReaderActivity readerActivity = this.activity;
        readerActivity.doCloseActivity(1);
    }
}
