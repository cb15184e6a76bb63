package app.mine.about;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity;

public final class FreeUpSpaceCloseListener implements View.OnClickListener {

    public final FreeUpSpaceActivity freeUpSpaceActivity;


    public FreeUpSpaceCloseListener(FreeUpSpaceActivity freeUpSpaceActivity) {
        this.freeUpSpaceActivity = freeUpSpaceActivity;
    }

    @Override
    public final void onClick(View view) {
        // The click is recorded before the activity finishes, as on the other close buttons.
        ClickAgent.onClick(view);
        freeUpSpaceActivity.finish();
    }
}
