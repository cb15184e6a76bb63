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

    public TalveTixClickListener(TalveTixHolder talveTixHolder, String str, PageRecorder pageRecorder, String str2, BaseCellModel baseCellModel, String str3, String str4, String str5, Map<String, String> map) {
        this.holder = talveTixHolder;
        this.tabName = str;
        this.pageRecorder = pageRecorder;
        this.defaultSlot = str2;
        this.cell = baseCellModel;
        this.title = str3;
        this.subtitle = str4;
        this.source = str5;
        this.extras = map;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        AppNavigator.openCategoryPage(AppNavigator.INSTANCE, this.holder.getContext(), AppUtils.parseIntOr(this.tabName, -1), "click_discover_genre", this.pageRecorder, 0, null, 48);
        String strSlot = null;
        if (this.holder.pendingSlide) {
            this.holder.pendingSlide = false;
            strSlot = "slide";
        }

        String str = (strSlot == null) ? this.defaultSlot : strSlot;
        TalveTixHolder.reportModuleClick(this.holder, this.cell, this.title, "", "", this.subtitle, null, this.tabName, this.source, this.extras, str, null, 0, 3104, null);
    }
}
