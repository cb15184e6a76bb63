/*
 * Click handler for the header's filter icon: it records the click with ClickAgent, then calls
 * onReset on the header's listener if one is set.
 */
package app.library.filter.header;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class HeaderClickListener implements View.OnClickListener {
    public final BookFilterHeader header;

    public HeaderClickListener(BookFilterHeader header) {
        super();
        this.header = header;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        if (this.header.listener != null) {
            this.header.listener.onReset();
        }
    }
}
