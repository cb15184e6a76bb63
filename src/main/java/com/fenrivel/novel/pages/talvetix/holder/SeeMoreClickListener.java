/*
 * Click listener for a module's see-more view. On a click it opens url through AppNavigator with
 * the prepared PageRecorder, then reports a click_module event for cell with clickTo.
 * bindMoreButton builds it.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.view.View;

import app.report2.PageRecorder;
import app.talvetix.cell.BaseCellModel;
import app.navigation.AppNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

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

    public SeeMoreClickListener(String url, TalveTixHolder holder, PageRecorder pageRecorder, BaseCellModel cell, String clickTo) {
        this.url = url;
        this.holder = holder;
        this.pageRecorder = pageRecorder;
        this.cell = cell;
        this.clickTo = clickTo;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        String targetUrl = this.url;
        // With no url, nothing is opened and nothing is reported.
        if (targetUrl == null) {
            return;
        }
        AppNavigator.openUrl$default(AppNavigator.INSTANCE, this.holder.getContext2(), targetUrl, this.pageRecorder, null, false, 24);
        TalveTixHolder talveTixHolder = this.holder;
        String clickType;
        // pendingSlide is one-shot: it is read and cleared here, so only the first click after it
        // was set reports "slide".
        if (talveTixHolder.pendingSlide) {
            talveTixHolder.pendingSlide = false;
            clickType = "slide";
        } else {
            clickType = null;
        }
        // Mask 3580 leaves only bit 512 clear, so clickType is the one argument passed through;
        // without a pending slide it is "see_more".
        TalveTixHolder.reportModuleClick$default(talveTixHolder, this.cell, this.clickTo, null, null, null, null, null, null, null, clickType == null ? "see_more" : clickType, null, 0, 3580, null);
    }
}
