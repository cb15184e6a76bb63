/*
 * Swipe-back hook that dismisses the episodes dialog it was given, in place of finishing the
 * activity.
 */
package lorderex.catalog.dialog;

import android.content.Context;

import app.shortvideo.swipeback.SwipeKeyboardHider;

import kotlin.jvm.internal.Intrinsics;

/**
 * 在 finishActivity 时关闭选集弹窗。
 */

public final class EpisodeDismissHelper extends SwipeKeyboardHider {

    public final LordeRexEpisodesDialog depend;

    public EpisodeDismissHelper(LordeRexEpisodesDialog depend) {
        this.depend = depend;
    }

    @Override
    public void finishActivity(Context context) {
        // A null context throws here before the dialog is touched.
        Intrinsics.checkNotNullParameter(context, "context");
        depend.dismiss();
    }
}
