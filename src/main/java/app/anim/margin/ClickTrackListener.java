/*
 * Shared stateless click listener whose only effect is reporting the click to the APM click agent,
 * so the single INSTANCE can serve any view.
 */
package app.anim.margin;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class ClickTrackListener implements View.OnClickListener {

    public static final ClickTrackListener INSTANCE = new ClickTrackListener();

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
    }
}
