package com.fenrivel.novel.pages.talvetix.holder;

import android.view.View;

import app.report2.PageRecorder;
import app.talvetix.cell.BaseCellModel;
import app.navigation.AppNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

/**
 * Opens the cell's "more" URL and reports the click.
 */
public final class SeeMoreClickListener implements View.OnClickListener {

    @Nullable
    public final String url;

    @NotNull
    public final TalveTixHolder holder;
    public final PageRecorder pageRecorder;

    @NotNull
    public final BaseCellModel cell;

    @NotNull
    public final String clickTo;

    public SeeMoreClickListener(String str, TalveTixHolder talveTixHolder, PageRecorder pageRecorder, BaseCellModel baseCellModel, String str2) {
        this.url = str;
        this.holder = talveTixHolder;
        this.pageRecorder = pageRecorder;
        this.cell = baseCellModel;
        this.clickTo = str2;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        String str = this.url;
        // A null url does nothing: no navigation, no report, and pendingSlide stays set.
        if (str == null) {
            return;
        }
        AppNavigator.openUrl$default(AppNavigator.INSTANCE, this.holder.getContext2(), str, this.pageRecorder, null, false, 24);
        TalveTixHolder talveTixHolder = this.holder;
        String clickType;
        // Consumes a pending slide, so it is reported once.
        if (talveTixHolder.pendingSlide) {
            talveTixHolder.pendingSlide = false;
            clickType = "slide";
        } else {
            clickType = null;
        }
        // Mask 3580 keeps only the click type: "slide" when a slide was pending, otherwise
        // "see_more".
        TalveTixHolder.reportModuleClick$default(talveTixHolder, this.cell, this.clickTo, null, null, null, null, null, null, null, clickType == null ? "see_more" : clickType, null, 0, 3580, null);
    }
}
