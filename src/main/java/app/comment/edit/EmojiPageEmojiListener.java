/*
 * Passes an emoji chosen on an emoji page on to the panel's operated listener and logs it, linking
 * the page's selection callback to the panel's outer callback, which CommentEmojiPanelListener
 * implements in this code.
 */
package app.comment.edit;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.social.view.edit.EmojiPageView;
import com.fenrivel.novel.feature.social.view.edit.EmojiPanelView;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiPageEmojiListener implements EmojiPageView.OnEmojiSelectedListener {

    public final EmojiPanelView panelView;

    public EmojiPageEmojiListener(EmojiPanelView emojiPanelView) {
        this.panelView = emojiPanelView;
    }

    @Override
    public void onEmojiSelected(String str) {
        Intrinsics.checkNotNullParameter(str, "emoji");
        EmojiPanelView.OnEmojiPanelOperatedListener onEmojiPanelOperatedListener = this.panelView.operatedListener;
        if(onEmojiPanelOperatedListener != null) {
            onEmojiPanelOperatedListener.onEmojiSelected(str);
        }
        // The emoji is logged even when no listener is set.
        LogUtils2.infoLogAlt("EmojiPanelView", "onEmojiClick: " + str);
    }
}
