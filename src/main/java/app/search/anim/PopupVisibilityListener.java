/*
 * Locks touch input on the host activity while a dislike dialog is visible and unlocks it when the
 * dialog closes, by toggling MainFragmentActivity.touchLocked. When the holder's context is any
 * other kind of Context, both callbacks do nothing.
 */
package app.search.anim;

import android.content.Context;

import app.book.dislike.DialogShowListener;

import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.search.holder.AbsSearchBookCardHolder;

public final class PopupVisibilityListener implements DialogShowListener {
    public final AbsSearchBookCardHolder holder;

    public PopupVisibilityListener(AbsSearchBookCardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss() {
        MainFragmentActivity mainFragmentActivity;
        Context context = this.holder.getContext2();
        if (context instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) context;
        } else {
            mainFragmentActivity = null;
        }
        if (mainFragmentActivity != null) {
            // onShow and onDismiss must come in pairs, because a show without a matching dismiss
            // leaves touchLocked set.
            mainFragmentActivity.touchLocked = false;
        }
    }

    @Override
    public void onShow() {
        MainFragmentActivity mainFragmentActivity;
        Context context = this.holder.getContext2();
        if (context instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) context;
        } else {
            mainFragmentActivity = null;
        }
        if (mainFragmentActivity != null) {
            mainFragmentActivity.touchLocked = true;
        }
    }
}
