/*
 * Draws the cancel link inside a category advice message in a grey colour. A tap reruns the search
 * through the holder's retry callback, using the query stored in the advice data.
 */
package com.fenrivel.novel.pages.search.holder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import ebooks.reader.mytopia.R;

public final class CategoryAdviceClickSpan extends ClickableSpan {

    public final SearchCategoryAdviceHolder holder;

    public final SearchCategoryAdviceHolder.CategoryAdviceData data;

    public CategoryAdviceClickSpan(SearchCategoryAdviceHolder holder, SearchCategoryAdviceHolder.CategoryAdviceData data) {
        this.holder = holder;
        this.data = data;
    }

    public void onClick(View widget) {
        // This passes the stored query, not the advice text, so the retry searches the same words
        // that produced the advice.
        this.holder.retryCallback.invoke(this.data.query);
    }

    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(this.holder.getContext2(), R.color.color_888888));
        ds.clearShadowLayer();
    }
}
