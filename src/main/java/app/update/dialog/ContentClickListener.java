/*
 * Stateless click listener, shared through instance, that only forwards the click to
 * ClickAgent.onClick; UpdateDialog attaches it to clContent.
 */
package app.update.dialog;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class ContentClickListener implements android.view.View.OnClickListener {

    public static final ContentClickListener instance;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
    }

    static  {
        instance = new ContentClickListener();
    }

    public ContentClickListener() {
    }
}
