/*
 * Reports each tap to ClickAgent and then calls dismiss on the Dismissable given at construction.
 * The click is recorded before the dismiss runs.
 */
package app.hybrid.loading;

import android.view.View;

import app.spark.lifecycle.Dismissable;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class RetryClickListener implements View.OnClickListener {
    public final Dismissable refresher;

    public RetryClickListener(Dismissable dismissable) {
        this.refresher = dismissable;
    }

    @Override
    public final void onClick(View view) {
        Dismissable dismissable = this.refresher;
        ClickAgent.onClick(view);
        dismissable.dismiss();
    }
}
