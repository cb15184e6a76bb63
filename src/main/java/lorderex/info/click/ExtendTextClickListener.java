/*
 * Click handler that toggles the expandable text view between its expanded and collapsed states.
 */
package lorderex.info.click;

import android.view.View;

import com.belnevio.read.component.shortvideo.impl.shortserieslayer.infolayer.LordeRexExtendTextView;

public class ExtendTextClickListener implements View.OnClickListener {

    public final LordeRexExtendTextView textView;

    public ExtendTextClickListener(LordeRexExtendTextView textView) {
        this.textView = textView;
    }
    @Override
    public void onClick(View view) {
        // Marks the toggle as coming from a tap; the flag is set before toggleExpand runs and is
        // not reset here.
        textView.fromTouchClick = true;
        textView.toggleExpand();
    }
}
