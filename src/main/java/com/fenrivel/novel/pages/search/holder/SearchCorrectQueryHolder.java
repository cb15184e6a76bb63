/*
 * Shows a spelling-suggestion row whose text is a localized title, a space and the corrected
 * query. Only the corrected part is clickable, drawn medium-weight and black, and a tap calls
 * clickMethod with the original input and the corrected text. On a bind while the data is not yet
 * shown, a pre-draw listener is registered with a CorrectQueryExposureAction for the exposure
 * report.
 */
package com.fenrivel.novel.pages.search.holder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.talvetix.cell.BaseCellModel;
import app.search.anim.CorrectQueryPreDrawListener;
import core.shared.common.util.CommonUtils;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchCorrectQueryHolder extends BaseSearchHolder<SearchCorrectQueryHolder.CorrectQueryData> {

    public static final class CorrectQueryData extends BaseCellModel {

        public final String inputText;
        public final String correctText;

        public CorrectQueryData(String inputText, String correctText) {
            super(null);
            this.inputText = inputText;
            this.correctText = correctText;
        }

    }

    public final TextView correctQueryView;
    public final Function2<String, String, Unit> clickMethod;

    public SearchCorrectQueryHolder(ViewGroup parent, Function2<? super String, ? super String, Unit> clickMethod) {
        super(R.layout.cell_search_coorect_query, parent);
        this.clickMethod = (Function2<String, String, Unit>) clickMethod;
        this.correctQueryView = itemView.findViewById(R.id.correct_query_tv);
    }

    @Override
    public void bindData(CorrectQueryData data, int position) {
        super.bindData(data, position);

        String correctFixText = getContext().getString(R.string.search_spellcheck_suggestion_title);
        String prefix = correctFixText + " ";
        // The span starts just past the title and the space. For example, a title of 8 characters
        // and the correction "apple" give a span from 9 to 14, which covers exactly the appended
        // correction.
        int start = prefix.length();
        int end = start + data.correctText.length();
        // The text is built from the same pieces as prefix followed by correctText, so the span
        // offsets above line up with it.
        String text = CommonUtils.newBuilder(correctFixText, " ").append(data.correctText).toString();
        SpannableString spannable = new SpannableString(text);
        {
            // correctText
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    clickMethod.invoke(data.inputText, data.correctText);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.color_black));
                    // Removing the shadow layer and setting the color and typeface overrides the
                    // default link style applied by super.updateDrawState.
                    ds.clearShadowLayer();
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        {
            TextView correctQueryTv = correctQueryView;
            if (correctQueryTv != null) {
                correctQueryTv.setText(spannable);
                // LinkMovementMethod is what routes taps on the text to the ClickableSpan; without
                // it onClick is never called.
                correctQueryTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        {
            Function0<Unit> exposureMethod = new CorrectQueryExposureAction(data);
            // The listener is added only while the data is not marked shown. It receives the data,
            // this holder and the action, and decides when to run the action.
            if (!data.isShown()) {
                ViewTreeObserver treeObserver = itemView.getViewTreeObserver();
                treeObserver.addOnPreDrawListener(new CorrectQueryPreDrawListener(data, this, exposureMethod));
            }
        }
    }

}
