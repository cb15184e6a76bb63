/*
 * Same as the comment handler but with POST_DIGG: records that source on the fragment's
 * trigger-login view model and stores the callback in the fragment's pendingAction rather than
 * invoking it.
 */
package mypost.fragment;

import app.block.dialog.PendingActionCallback;
import app.block.dialog.ReportSource;

import com.fenrivel.novel.feature.mine.profile.mypost.fragment.CommonPostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostDiggHandler implements PendingActionCallback {
    public final CommonPostFragment fragment;

    public PostDiggHandler(CommonPostFragment commonPostFragment) {
        this.fragment = commonPostFragment;
    }

    @Override
    public void runWhenReady(Function0<Unit> callback) {
        this.fragment.getTriggerLoginViewModel().setTrigger(ReportSource.POST_DIGG);
        // Overwrites any earlier pending action.
        this.fragment.pendingAction = callback;
    }
}
