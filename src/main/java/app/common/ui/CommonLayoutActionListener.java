/*
 * Click listener that records the click with ClickAgent and then forwards it to the wrapped
 * CommonLayout's back-click listener, if one is set.
 */
package app.common.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.widget.CommonLayout;

public class CommonLayoutActionListener implements View.OnClickListener {

    public final CommonLayout layout;

    public CommonLayoutActionListener(CommonLayout layout) {

        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        // The listener is read once into a local, so the null check and the call use the same
        // listener.
        CommonLayout.OnBackClickListener backClickListener = layout.backClickListener;
        if (backClickListener != null) {
            backClickListener.onBackClick();
        }
    }
}
