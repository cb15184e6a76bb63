/*
 * Click handler for a LightCommonLayout that records each click with ClickAgent and, only while
 * the layout's state is 3, runs its error click listener if one is set; in other states the click
 * has no further effect.
 */
package app.view.clicks;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LightLayoutClickListener implements View.OnClickListener {
    public final LightCommonLayout layout;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);

        LightCommonLayout layout = this.layout;
        if (layout.state == 3) {
            Function0<Unit> clickListener = layout.getErrorClickListener$base_res_mytopiaOfficialRelease();
            if (clickListener != null) {
                clickListener.invoke();
            }
        }
    }

    public LightLayoutClickListener(LightCommonLayout layout) {
        this.layout = layout;
    }
}
