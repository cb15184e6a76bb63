/*
 * Handles clicks on the discover tab's search entry points. Each click is logged as a
 * click_search_bar analytics event, and then search opens with the word currently shown in the
 * fragment's rotating search text.
 */
package com.fenrivel.novel.pages.talvetix;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import core.app.base.event.EventParams;
import core.app.base.report.Analytics;
import core.app.novel.route.Navigator;

import j0.v.c.j;

/**
 * Search click handler for TalveTixFragment; mode selects the view it serves.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. 0 is used for the search area and reports type cell. 1 is used
     * for the title search icon and reports type button. Any other value reaches the final throw.
     */
    public final int mode;
    /**
     * Both branches cast this to TalveTixFragment, so constructing the listener with any other
     * target fails with ClassCastException on the first click.
     */
    public final Object target;

    public ClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            // Hands the click to the click agent before any reporting, the same as the other
            // branch.
            ClickAgent.onClick(view);
            j.c("discover", "tabName");
            j.c("cell", "type");
            EventParams eventParams = new EventParams();
            eventParams.put("tab_name", "discover");
            eventParams.put("type", "cell");
            Analytics.onEvent("click_search_bar", eventParams);
            // getCurrentSearchInfo returns null when no word can be matched, and that null is
            // passed on to the navigator unchanged.
            Navigator.openSearchWithDefaults(Navigator.INSTANCE, ((TalveTixFragment) this.target).getContext(), TalveTixFragment.getCurrentSearchInfo((TalveTixFragment) this.target), null, 4);
        } else if (i == 1) {
            ClickAgent.onClick(view);
            j.c("discover", "tabName");
            j.c("button", "type");
            EventParams eventParams = new EventParams();
            eventParams.put("tab_name", "discover");
            eventParams.put("type", "button");
            Analytics.onEvent("click_search_bar", eventParams);
            Navigator.openSearchWithDefaults(Navigator.INSTANCE, ((TalveTixFragment) this.target).getContext(), TalveTixFragment.getCurrentSearchInfo((TalveTixFragment) this.target), null, 4);
        } else {
            throw null;
        }
    }
}
