/*
 * A stateless click listener that only reports each click to the ClickAgent instrumentation; the
 * one shared INSTANCE serves every view.
 */
package com.fenrivel.novel.pages.detail.fragment;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class AgentClickListener implements View.OnClickListener {
    public static final AgentClickListener INSTANCE = new AgentClickListener();

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
    }
}
