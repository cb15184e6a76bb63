package app.base.impression.view.tracker;

import android.view.View;

import lib.app.impression.core.base.helper.ImpressionHelper;

/**
 * Impression tracker of one view: an impression runs while the view is attached, shown and not
 * empty, and its time is added up when it ends.
 */
public final class AccountCallHelper {
    public final View view;
    public boolean attached;
    /** When the running impression began, or 0 when none runs. */
    public long impressionStart;
    /** The time of all ended impressions, in ms. */
    public long impressionDuration;

    public AccountCallHelper(View view) {
        this.view = view;
    }

    public void onAttach() {
        attached = true;
        update();
    }

    public void onDetach() {
        attached = false;
        update();
    }

    public void onFinishTemporaryDetach() {
        attached = true;
        update();
    }

    public void onSizeChanged() {
        update();
    }

    public void onVisibilityChanged(int visibility) {
        update();
    }

    /** Ends the running impression, if any; it starts again on the next change that shows the view. */
    public void pauseImpression() {
        if (impressionStart != 0) {
            impressionDuration += System.currentTimeMillis() - impressionStart;
            impressionStart = 0;
            ImpressionHelper.remove(this);
        }
    }

    private void update() {
        boolean shown = attached && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
        if (shown && impressionStart == 0) {
            impressionStart = System.currentTimeMillis();
            ImpressionHelper.add(this);
        } else if (!shown) {
            pauseImpression();
        }
    }
}
