/*
 * Click listener bound to one emoji cell that looks up the emoji at its fixed position in the
 * adapter's list and passes it to the adapter's selection listener.
 */
package app.comment.edit;

import android.view.View;

import com.fenrivel.novel.feature.social.view.edit.EmojiListAdapter;
import com.fenrivel.novel.feature.social.view.edit.EmojiPageView;

public final class EmojiItemClickListener implements android.view.View.OnClickListener {

    public final EmojiListAdapter adapter;

    /**
     * Fixed when the listener is created, while the list itself is read at click time, so the
     * emoji sent is whatever sits at this index when clicked.
     */
    public final int position;

    public EmojiItemClickListener(EmojiListAdapter emojiListAdapter, int i) {
        this.adapter = emojiListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EmojiPageView.OnEmojiSelectedListener onEmojiSelectedListener = this.adapter.clickListener;
        if(onEmojiSelectedListener != null) {
            // The lookup happens only when a selection listener exists.
            String str = this.adapter.emojis.get(this.position);
            onEmojiSelectedListener.onEmojiSelected(str);
        }
    }
}
