/*
 * Shared click listener that only reports the click to ClickAgent, so a view it is set on takes
 * taps without any other effect.
 */
package com.fenrivel.novel.pages.library.history;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class ClickNoOpListener implements View.OnClickListener {

    public static final ClickNoOpListener INSTANCE = new ClickNoOpListener();

    @Override
    public final void onClick(View v) {
        ClickAgent.onClick(v);
    }
}
