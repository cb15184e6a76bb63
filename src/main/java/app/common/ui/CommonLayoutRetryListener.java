/*
 * Click listener that records the click with ClickAgent and calls the layout's retry listener, but
 * only while the layout shows its error state; clicks in any other state are ignored.
 */
package app.common.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.widget.CommonLayout;

public class CommonLayoutRetryListener implements View.OnClickListener {

    public final CommonLayout layout;

    public CommonLayoutRetryListener(CommonLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        // status 3 is the error state
        if (layout.errorClickListener != null
                && layout.status == 3) {
            layout.errorClickListener.onRetryClick();
        }
    }
}
