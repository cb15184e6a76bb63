/*
 * On click, asks the book provider of the activity's ReaderClient to retry loading;
 * ReaderInitCallback attaches this listener to the error animation. It throws if mReaderClient has
 * not been initialized.
 */
package app.reader.layout;

import android.view.View;

import reader.ReaderClient;

import com.fenrivel.novel.feature.bookreader.ReaderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final ReaderActivity activity;

    public RetryClickListener(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReaderClient readerClient = this.activity.mReaderClient;
        if (readerClient != null) {
            ReaderViewUtils.getBookProvider(readerClient).retryLoad();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mReaderClient");
            throw null;
        }
    }
}
