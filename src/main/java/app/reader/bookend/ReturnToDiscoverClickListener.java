/*
 * Handles a tap on the book-end "return to discover" button. It opens the app's main tab, then
 * reports a click event carrying the current book id and the tab name taken from the page recorder
 * of the button's context.
 */
package app.reader.bookend;

import android.view.View;
import android.widget.TextView;

import analytics.event.Params;

import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.transition.PageTransition;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import java.io.Serializable;
import java.util.Map;

final public class ReturnToDiscoverClickListener implements View.OnClickListener {
    public ReturnToDiscoverClickListener(TextView textView, AbsBookEndRecommendLayout layout) {
        this.textView = textView;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Passes the click to the APM click instrumentation before doing the app's own work.
        ClickAgent.onClick(view);
        // Opens the main tab with the "0" argument and a right-out/left-in page transition.
        AppNavigator.openMainTab(AppNavigator.INSTANCE, this.textView.getContext(), null, "0", PageTransition.RIGHT_OUT_LEFT_IN, 2);
        PageRecorder recorderFromObject = AppUtils.getPageRecordFromObject(this.textView.getContext());
        Map extraInfo;
        Serializable serializable;
        // tab_name stays null when the context has no page recorder or the recorder has no
        // extra-info map; the event is still sent with a null value.
        if (recorderFromObject != null && (extraInfo = recorderFromObject.extraInfo) != null) {
            serializable = (Serializable) extraInfo.get("tab_name");
        } else {
            serializable = null;
        }
        String bookId = this.layout.bookId;
        Params params = new Params();
        params.put("from_id", bookId);
        params.put("tab_name", serializable);
        params.put("module_name", "reader_end");
        // The event always carries module_name "reader_end", along with the book id held by the
        // layout at the time of the click.
        ReportManager.reportEvent("click_return_discover", params);
    }

    public final TextView textView;
    public final AbsBookEndRecommendLayout layout;
}
