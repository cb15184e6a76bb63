/*
 * Turns the two HTML tag names used on the detail page's read button into text-appearance spans.
 * The style is resolved against the fragment's current context on every call.
 */
package com.fenrivel.novel.pages.detail.fragment;

import android.text.style.TextAppearanceSpan;

import app.image.HtmlTagHandler;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class DetailTextSpanProvider extends HtmlTagHandler {
    public final BookDetailFragment fragment;

    public DetailTextSpanProvider(String str, BookDetailFragment bookDetailFragment, String str2) {
        this.fragment = bookDetailFragment;
    }

    @Override
    public Object getSpanFor(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Only "bold_16" and "bold_10" map to styles; any other tag gets null, so no span is
        // applied for it.
        if (Intrinsics.areEqual(tag, "bold_16")) {
            return new TextAppearanceSpan(this.fragment.getContext(), R.style.DetailReadBtnBold16);
        }
        if (Intrinsics.areEqual(tag, "bold_10")) {
            return new TextAppearanceSpan(this.fragment.getContext(), R.style.DetailReadBtnBold10);
        }
        return null;
    }
}
