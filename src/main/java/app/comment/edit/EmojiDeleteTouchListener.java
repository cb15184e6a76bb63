/*
 * Touch listener for the emoji panel's delete key that tells the panel's operated listener when a
 * press ends, by lift or by cancel, and logs it.
 */
package app.comment.edit;

import android.view.MotionEvent;
import android.view.View;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.social.view.edit.EmojiPanelView;

public final class EmojiDeleteTouchListener implements android.view.View.OnTouchListener {

    public final EmojiPanelView panelView;

    public EmojiDeleteTouchListener(EmojiPanelView emojiPanelView) {
        this.panelView = emojiPanelView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A normal lift and a cancelled gesture, such as one taken over by a parent view, both
        // count as a release, so onDeleteReleased follows each press that ends either way.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            EmojiPanelView.OnEmojiPanelOperatedListener onEmojiPanelOperatedListener = this.panelView.operatedListener;
            if(onEmojiPanelOperatedListener != null) {
                onEmojiPanelOperatedListener.onDeleteReleased();
            }
            LogUtils2.infoLogAlt("EmojiPanelView", "onDeleteCancelTouch");
        }
        // Returning false leaves the event to the view, so its click and long-click listeners
        // still run.
        return false;
    }
}
