package app.base.feature.launch.safemode;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.launch.safemode.SafeModeActivity;

/**
 * The close button of the safe-mode page: leaves the page without clearing data or updating.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final SafeModeActivity activity;

    public CloseClickListener(SafeModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        this.activity.finish();
    }
}
