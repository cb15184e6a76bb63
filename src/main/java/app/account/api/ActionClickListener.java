/*
 * Click listener that reports each click to the ClickAgent instrumentation and then runs the
 * Kotlin action it was built with, without using the view.
 */
package app.account.api;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionClickListener implements View.OnClickListener {

    public ActionClickListener(Function0<Unit> action) {
        this.action = action;
    }

    public final Function0<Unit> action;

    @Override
    public final void onClick(View view) {

        ClickAgent.onClick(view);
        this.action.invoke();

    }

}
