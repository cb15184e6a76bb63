/*
 * Long-click listener for the emoji panel's delete key that reports the start of a long press to
 * the panel's operated listener and logs it.
 */
package app.comment.edit;

import android.view.View;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.social.view.edit.EmojiPanelView;

public final class EmojiDeleteLongClickListener implements android.view.View.OnLongClickListener {

    public final EmojiPanelView panelView;

    public EmojiDeleteLongClickListener(EmojiPanelView emojiPanelView) {
        this.panelView = emojiPanelView;
    }

    @Override
    public final boolean onLongClick(View view) {
        EmojiPanelView.OnEmojiPanelOperatedListener onEmojiPanelOperatedListener = this.panelView.operatedListener;
        if(onEmojiPanelOperatedListener != null) {
            onEmojiPanelOperatedListener.onDeleteLongPress();
        }
        LogUtils2.infoLogAlt("EmojiPanelView", "onDeleteStartLongClick");
        // Returning true marks the long click as handled, so the view does not also deliver a
        // click on lift and EmojiDeleteClickListener's onDelete is not called for this press.
        return true;
    }
}
