/*
 * On a click, reports entry into the reader-end landing page and then opens the source string as a
 * URL, with the recorder attached. The event params are the recorder's values under the listed
 * keys: tab, module, source ids, order, category and hot-label fields.
 */
package reader.recommend.singlepage;

import android.view.View;

import analytics.event.Params;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.bookreader.recommend.singlepage.SingleRecommendLayoutV2;

import kotlin.jvm.internal.Intrinsics;

public final class LandingPageClickListener implements View.OnClickListener {

    public final SingleRecommendLayoutV2 layout;

    public final PageRecorder recorder;

    public final String source;

    @Override
    public final void onClick(View v) {
        SingleRecommendLayoutV2 singleRecommendLayoutV2 = layout;
        PageRecorder pageRecorder = recorder;
        // A null recorder throws here, before any event is reported or anything is opened.
        Intrinsics.checkNotNullExpressionValue(pageRecorder, "recorder");
        int layoutType = SingleRecommendLayoutV2.DEFAULT_ZERO;
        Params trackEvent = pageRecorder.toTrackEvent("tab_name", "module_name", "from_id", "from_book_id", "from_group_id", "order", "reader_end_module_name", "category_book_status", "category_dimension", "detail_category_name", "detail_category_rank", "source", "label_hot");
        Intrinsics.checkNotNullExpressionValue(trackEvent, "recorder.getFilterReport\u2026eporter.KEY_HOT\n        )");
        ReportManager.reportEvent("enter_reader_end_landing_page", trackEvent);
        // Navigation runs only after the report call returns.
        AppNavigator.openUrl(AppNavigator.INSTANCE, this.layout.getContext(), source, recorder, null, false, 24);
    }

    public LandingPageClickListener(SingleRecommendLayoutV2 singleRecommendLayoutV2, PageRecorder pageRecorder, String source) {
        this.layout = singleRecommendLayoutV2;
        this.recorder = pageRecorder;
        this.source = source;
    }
}
