/*
 * Shared no-argument callback that shows the library history in-review toast and returns Unit;
 * handleHistoryClick hands it to openReader as the fallback for when the off-shelf page switch is
 * off.
 */
package app.library.view;

import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryInReviewToast extends Lambda implements Function0 {
    public static final HistoryInReviewToast INSTANCE = new HistoryInReviewToast();

    public HistoryInReviewToast() {
        super(0);
    }

    public Object invoke() {
        ToastUtils.showResToast(R.string.library_history_inreview_toast);
        return Unit.INSTANCE;
    }
}
