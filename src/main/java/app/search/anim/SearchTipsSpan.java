/*
 * Clickable text span for a filter tip. It is drawn in a grey color without a shadow, and a tap
 * opens the configured search-filter web page with a new page recorder tagged with the source, the
 * action and the tip's label. The tip may be null, in which case the search_content extra is null.
 */
package app.search.anim;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.webview.bridge.WebUrlConfigHolder;

import com.fenrivel.novel.pages.search.holder.SearchFilterTipsHolder;

import ebooks.reader.mytopia.R;

public final class SearchTipsSpan extends ClickableSpan {
    public final SearchFilterTipsHolder holder;
    public final SearchFilterTipsHolder.TipsData tip;

    public SearchTipsSpan(SearchFilterTipsHolder searchFilterTipsHolder, SearchFilterTipsHolder.TipsData tipsData) {
        this.holder = searchFilterTipsHolder;
        this.tip = tipsData;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        AppNavigator appNavigator = AppNavigator.INSTANCE;
        Context context = this.holder.getContext2();
        String url = WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getSearchFilterUrl();
        SearchFilterTipsHolder.TipsData tipsData = this.tip;
        String label = tipsData != null ? tipsData.label : null;
        // A new page recorder is built on each click rather than taken from the view, so only the
        // extras set below are added here.
        PageRecorder pageRecorder = new PageRecorder();
        pageRecorder.extras.put("source", "search");
        pageRecorder.extras.put("action", "search_18content");
        pageRecorder.extras.put("search_content", label);
        AppNavigator.openUrlWithDefaults(appNavigator, context, url, pageRecorder, null, false, 24);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // super applies the standard link styling first (link color and underline), and the color
        // is then overridden with grey.
        super.updateDrawState(textPaint);
        textPaint.setColor(ContextCompat.getColor(this.holder.getContext2(), R.color.color_888888));
        // Clearing the shadow layer removes any shadow the paint carries into the span's text.
        textPaint.clearShadowLayer();
    }
}
