/*
 * Click listener for the emoji panel's delete key that forwards each press to the panel's operated
 * listener as onDelete and logs the click; with no listener set, it only logs.
 */
package app.comment.edit;

import android.view.View;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.social.view.edit.EmojiPanelView;

public final class EmojiDeleteClickListener implements android.view.View.OnClickListener {

    public final EmojiPanelView panelView;

    public EmojiDeleteClickListener(EmojiPanelView emojiPanelView) {
        this.panelView = emojiPanelView;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set or replaced after this object was built
        // is still used.
        EmojiPanelView.OnEmojiPanelOperatedListener onEmojiPanelOperatedListener = this.panelView.operatedListener;
        if (onEmojiPanelOperatedListener != null) {
            onEmojiPanelOperatedListener.onDelete();
        }
        LogUtils2.infoLogAlt("EmojiPanelView", "onDeleteClick");
    }
}
