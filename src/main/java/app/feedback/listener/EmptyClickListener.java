/*
 * Click handler that only reports the tap to ClickAgent, shared through the single INSTANCE.
 */
package app.feedback.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class EmptyClickListener implements View.OnClickListener {
	public static final EmptyClickListener INSTANCE = new EmptyClickListener();

	@Override
	public final void onClick(View view) {
		ClickAgent.onClick(view);
	}
}
