/*
 * Click handler for a CommonFootLayout: after recording the click with ClickAgent, it shows the
 * layout's loading state and runs its clickErrorListener, and does nothing more when no such
 * listener is set.
 */
package app.view.clicks;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FootLayoutClickListener implements View.OnClickListener {
    public final CommonFootLayout layout;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        CommonFootLayout it = this.layout;
        Function0<Unit> clickErrorListener = it.clickErrorListener;
        if (clickErrorListener != null) {
            it.showLoading();
            clickErrorListener.invoke();
        }
    }

    public FootLayoutClickListener(CommonFootLayout layout) {
        this.layout = layout;
    }
}
