/*
 * Exits the book detail page as a Kotlin Function0 callback. It logs an "exit" click through the
 * fragment's presenter and then closes the page.
 */
package com.fenrivel.novel.pages.detail.fragment;

import app.detail.presenter.BookDetailPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ExitPageAction implements Function0 {
    public final BookDetailFragment fragment;

    public ExitPageAction(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void exitPage() {
        // Nothing happens once the fragment has lost its activity, so a late callback neither
        // reports nor finishes.
        if (fragment.getActivity() != null) {
            BookDetailPresenter presenter = fragment.presenter;
            // The presenter must be initialised before an exit can happen; otherwise Kotlin's
            // uninitialised-property exception is thrown.
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
            // The report is sent before finishPage so the activity passed to it is still live.
            BookDetailPresenter.reportClick(presenter, "exit", fragment.getActivity(), null, null, 12);
            fragment.finishPage();
        }
    }

    @Override
    public Object invoke() {
        exitPage();
        return Unit.INSTANCE;
    }
}
