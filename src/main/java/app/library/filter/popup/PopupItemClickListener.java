/*
 * Click listener for one popup row: it holds the row position fixed at bind time and forwards the
 * tap to the popup's callback.
 */
package app.library.filter.popup;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class PopupItemClickListener implements View.OnClickListener {
    public final CategoryFilterPopup popup;
    public final int position;

    public PopupItemClickListener(CategoryFilterPopup popup, int position) {
        this.popup = popup;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The click goes to the APM click agent first, then the popup callback gets the popup and
        // the position.
        ClickAgent.onClick(view);
        CategoryFilterPopup popup = this.popup;
        popup.onItemClickBlock.invoke(popup, position);
    }
}
