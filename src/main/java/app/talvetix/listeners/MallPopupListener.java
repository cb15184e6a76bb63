/*
 * Toggles the main activity's touch lock around a dislike dialog. onShow sets touchLocked true and
 * onDismiss sets it false. Both do nothing unless the holder's context is a MainFragmentActivity.
 * A show without a matching dismiss leaves touch locked.
 */
package app.talvetix.listeners;

import android.content.Context;

import app.book.dislike.DialogShowListener;
import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

public final class MallPopupListener implements DialogShowListener {
    public final AbsMallBookCardHolder holder;

    public MallPopupListener(AbsMallBookCardHolder absMallBookCardHolder) {
        this.holder = absMallBookCardHolder;
    }

    @Override
    public void onDismiss() {
        // Any other context type is ignored, leaving touch state unchanged.
        Context context = holder.getContext();
        MainFragmentActivity mainFragmentActivity = null;
        if (context instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) context;
        }
        if (mainFragmentActivity != null) {
            mainFragmentActivity.touchLocked = false;
        }
    }

    @Override
    public void onShow() {
        Context context = holder.getContext();
        MainFragmentActivity mainFragmentActivity = null;
        if (context instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) context;
        }
        if (mainFragmentActivity != null) {
            mainFragmentActivity.touchLocked = true;
        }
    }
}
