/*
 * Handles taps on the detail page's "reading" indicator. Each tap is passed to click
 * instrumentation, then the book's reading status is reported, and then a fixed toast is shown.
 */
package com.fenrivel.novel.pages.detail.fragment;

import android.view.View;

import app.image.ToastUtils;
import app.book.detail.data.BookDetailReporter;
import app.detail.contract.BookEventReporter;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import ebooks.reader.mytopia.R;

public final class ReadingClickListener implements View.OnClickListener {
    public final BookDetailFragment fragment;

    public final String bookId;

    public ReadingClickListener(BookDetailFragment fragment, String str) {
        this.fragment = fragment;
        this.bookId = str;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // The cast requires the fragment's reporter to be a BookDetailReporter, or the click
        // throws ClassCastException.
        BookEventReporter reporter = fragment.getReporter();
        String str = bookId;
        // isReading is read at click time, so the report reflects the fragment's current state
        // rather than its state at construction.
        boolean isReading = fragment.isReading;
        ((BookDetailReporter) reporter).reportBookStatus(str, isReading, "num_is_reading", null);
        ToastUtils.showResToast(R.string.bookdetail_reading_user_click_tost);
    }
}
