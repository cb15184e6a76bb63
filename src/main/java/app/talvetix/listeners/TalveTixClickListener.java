/*
 * Opens the category page for a discover genre card and reports the module click. The tab name is
 * parsed as an integer for navigation, and the report's slot comes from a one-shot slide flag on
 * the holder or the listener's default slot.
 */
package app.talvetix.listeners;

import android.view.View;

import app.util2.AppUtils;
import app.report2.PageRecorder;
import app.talvetix.cell.BaseCellModel;
import app.navigation.AppNavigator;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;

import java.util.Map;

public final class TalveTixClickListener implements View.OnClickListener {
    public final TalveTixHolder holder;
    public final String tabName;
    public final PageRecorder pageRecorder;
    public final String defaultSlot;
    public final BaseCellModel cell;
    public final String title;
    public final String subtitle;
    public final String source;
    public final Map<String, String> extras;

    public TalveTixClickListener(TalveTixHolder holder, String tabName, PageRecorder pageRecorder, String defaultSlot, BaseCellModel cell, String title, String subtitle, String source, Map<String, String> extras) {
        this.holder = holder;
        this.tabName = tabName;
        this.pageRecorder = pageRecorder;
        this.defaultSlot = defaultSlot;
        this.cell = cell;
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
        this.extras = extras;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // The tab name is parsed with -1 as the fallback value.
        AppNavigator.openCategoryPage(AppNavigator.INSTANCE, this.holder.getContext(), AppUtils.parseIntOr(this.tabName, -1), "click_discover_genre", this.pageRecorder, 0, null, 48);
        String strSlot = null;
        // pendingSlide is cleared when read, so only the first click after it is set is reported
        // as slide.
        if (this.holder.pendingSlide) {
            this.holder.pendingSlide = false;
            strSlot = "slide";
        }

        // Example: with pendingSlide true the slot is "slide"; with it false the slot is
        // defaultSlot.
        String slot = (strSlot == null) ? this.defaultSlot : strSlot;
        // The same tab name string is also passed to the report, where TalveTixSlideAction passes
        // its tag.
        TalveTixHolder.reportModuleClick(this.holder, this.cell, this.title, "", "", this.subtitle, null, this.tabName, this.source, this.extras, slot, null, 0, 3104, null);
    }
}
