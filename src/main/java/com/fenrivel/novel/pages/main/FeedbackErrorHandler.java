/*
 * Builds an error message from "checkFeedBack result:" and the throwable through
 * StringBuilderUtils and writes it to the error log under the NewMainFragmentActivity tag;
 * checkFeedback subscribes with the shared INSTANCE.
 */
package com.fenrivel.novel.pages.main;

import app.image.LogUtils2;
import app.text.format.builder.StringBuilderUtils;

import io.reactivex.functions.Consumer;

public final class FeedbackErrorHandler<T> implements Consumer<Throwable> {
    public static final FeedbackErrorHandler INSTANCE = new FeedbackErrorHandler<>();

    @Override
    public final void accept(Throwable th) {
        Throwable th2 = th;
        LogUtils2.errorLogAlt("NewMainFragmentActivity", StringBuilderUtils.appendErrorMessage(th2, StringBuilderUtils.newBuilderWithText("checkFeedBack result:")));
    }
}
