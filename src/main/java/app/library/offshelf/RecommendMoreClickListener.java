/*
 * Click handler for the recommendation section's "show more" link. It reports the click to the
 * instrumentation agent, then opens the cell's URL in the fragment's context with the page record
 * built in RecommendDataConsumer.
 */
package app.library.offshelf;

import android.view.View;

import app.navigation.AppNavigator;
import app.report2.PageRecorder;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.offshelf.BookOffShelfFragment;

public final class RecommendMoreClickListener implements View.OnClickListener {
    public final PageRecorder params;
    public final String url;
    public final BookOffShelfFragment fragment;
    public RecommendMoreClickListener(BookOffShelfFragment fragment, String url, PageRecorder params) {
        this.fragment = fragment;
        this.url = url;
        this.params = params;
    }

    @Override
    public final void onClick(View it) {
        // The agent call comes first, so the click is recorded before navigation starts.
        ClickAgent.onClick(it);
        AppNavigator.openUrl(AppNavigator.INSTANCE, fragment.getContext(), url, params, null, false, 24);
    }
}
