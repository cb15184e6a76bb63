/*
 * Deferred action that sets a view's layout width to the shared BaseDislikeDialog.contentWidth,
 * then reapplies the params so the new width takes effect.
 */
package app.book.dislike;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewWidthUpdater extends Lambda implements Function0 {
    public final View view;

    public ViewWidthUpdater(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        // If contentWidth is still -1, as after a locale change, this equals MATCH_PARENT.
        layoutParams.width = BaseDislikeDialog.contentWidth;
        this.view.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }
}
