/*
 * Closes the about screen when its view is clicked, first passing the click to ClickAgent and then
 * finishing the held activity.
 */
package app.mine.about;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.AboutActivity;

public final class AboutFinishListener implements View.OnClickListener {

    public final AboutActivity activity;

    public AboutFinishListener(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        activity.finish();
    }
}
