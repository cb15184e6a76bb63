/*
 * Shows a category advice cell whose text is built from HTML-like markup. bind appends the
 * localised cancel label, wrapped in an underline tag, to the advice string and renames italic
 * tags. It then hands the result to a formatter with a handler that maps underline, mark and mi
 * tags to spans. The underline span is a CategoryAdviceClickSpan, so tapping the cancel label
 * calls the retry callback given at construction with the advice's query.
 */
package com.fenrivel.novel.pages.search.holder;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.ui.text.html.AppUtils;
import app.image.HtmlTagHandler;
import app.talvetix.cell.BaseCellModel;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchCategoryAdviceHolder extends BaseSearchHolder<SearchCategoryAdviceHolder.CategoryAdviceData> {

    public final Function1<String, Unit> retryCallback;

    public final TextView adviceText = (TextView)this.itemView.findViewById(R.id.category_advice_tv);

    @Override
    public void bind(CategoryAdviceData data, int payloadId) {
        super.bind(data, payloadId);
        String cancelText = this.getContext2().getString(R.string.search_category_guide_cancel);

        // Example: advice "Try <mark>Romance</mark>" with the label "Cancel" becomes "Try
        // <mark>Romance</mark><underline>Cancel</underline>", so the clickable label always sits
        // at the end of the message.
        String htmlAdviceText = new StringBuilder(data.advice)
                .append("<underline>")
                .append(cancelText)
                .append("</underline>")
                .toString();
        // Italic tags are renamed so the handler below can give them the app's italics style
        Map<String, String> tagMap = new LinkedHashMap<>();
        tagMap.put("<i>", "<mi>");
        tagMap.put("</i>", "</mi>");
        Spanned adviceSpanned = AppUtils.formatHtmlText(htmlAdviceText, tagMap, new HtmlTagHandler() {
            @Override
            public Object getSpanFor(String openTag) {
                // Switching on hashCode narrows the tag to one candidate, and the equals check
                // confirms it. A different name with a colliding hash therefore falls through to
                // null.
                switch(openTag.hashCode()) {
                    case -1026963764:
                        if (openTag.equals("underline")) {
                            // A new span is created for each bind and keeps this holder and the
                            // current data, so a tap retries with the query of the cell as last
                            // bound.
                            return new CategoryAdviceClickSpan(SearchCategoryAdviceHolder.this, data);
                        }
                        break;
                    case 3344077:
                        if (openTag.equals("mark")) {
                            return new TextAppearanceSpan(SearchCategoryAdviceHolder.this.getContext2(), R.style.SearchCategoryAdviceHighlight);
                        }
                        break;
                    case 3484:
                        if (openTag.equals("mi")) {
                            return new TextAppearanceSpan(SearchCategoryAdviceHolder.this.getContext2(), R.style.SearchCategoryAdviceItalics);
                        }
                }

                return null;
            }
        });
        this.adviceText.setText(adviceSpanned);
        // Without LinkMovementMethod the TextView does not deliver taps to the clickable span, so
        // the cancel label would not respond.
        this.adviceText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public SearchCategoryAdviceHolder(ViewGroup parent, Function1<? super String, Unit> retryRequest) {
        super(R.layout.cell_search_category_advice, parent);
        // The unchecked cast narrows the accepted callback type to one taking String. This is
        // sound here because only the String query is ever passed to it.
        this.retryCallback = (Function1<String, Unit>) retryRequest;
    }

    /**
     * query is the search the cancel link retries, and advice is the markup text shown before the
     * cancel label.
     */
    public static final class CategoryAdviceData extends BaseCellModel {
        public final String query;
        public final String advice;

        public CategoryAdviceData(String query, String adviceString) {
            super(null);
            this.query = query;
            this.advice = adviceString;
        }

    }

}
