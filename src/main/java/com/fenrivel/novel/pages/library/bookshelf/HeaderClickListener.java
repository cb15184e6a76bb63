/*
 * Dispatches the bookshelf header buttons by a type code fixed at construction. 0 opens reading
 * history, 1 toggles edit mode from the edit button and reports entry into library management, and
 * 2 toggles it from the complete button. The fragment is held as Object and cast to
 * BookShelfFragment on each click, so it must be one.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import android.content.Context;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import core.app.base.data.ReportArgs;
import core.app.base.report.Analytics;
import core.app.base.report.ChannelInfo;
import core.app.novel.router.Navigator;

public final class HeaderClickListener implements View.OnClickListener {
    public final int type;
    public final Object fragment ;

    public HeaderClickListener(int type, Object fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Any type code other than 0, 1 or 2 ends in a NullPointerException.
                    throw null;
                }
                ClickAgent.onClick(view);
                BookShelfFragment.exitEditMode((BookShelfFragment) this.fragment);
            } else {
                ClickAgent.onClick(view);
                // exitEditMode toggles, so from normal mode this edit button enters edit mode.
                BookShelfFragment.exitEditMode((BookShelfFragment) this.fragment);
                ReportArgs moduleArgs = new ReportArgs();
                moduleArgs.put("tab_name", "library");
                moduleArgs.put("module_name", "config");
                Analytics.report("click_module", moduleArgs);
                ReportArgs enterArgs = new ReportArgs();
                enterArgs.put("tab_name", "library");
                enterArgs.put("enter_type", "click_config");
                Analytics.report("enter_library_management", enterArgs);
            }
        } else {
        ClickAgent.onClick(view);
        Context context = ((BookShelfFragment) this.fragment).getContext();
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.params.put("tab_name", "library");
        // Opens reading history with tab_name library as channel data, then reports read_history
        // as a module click.
        Navigator.INSTANCE.openHistory(context, channelInfo);
        ReportArgs historyArgs = new ReportArgs();
        historyArgs.put("tab_name", "library");
        historyArgs.put("module_name", "read_history");
        Analytics.report("click_module", historyArgs);
    }
}
}
