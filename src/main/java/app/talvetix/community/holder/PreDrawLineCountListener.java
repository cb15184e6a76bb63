/*
 * Waits for a community post to be laid out, so that the text view's real line count can be stored
 * on the PostModel and used by setContentTextSize to pick the text size.
 */
package app.talvetix.community.holder;

import android.view.ViewTreeObserver;

import app.talvetix.cell2.PostModel;

import com.fenrivel.novel.pages.talvetix.holder.community.adapter.PostCommunityItemAdapterV1;

/**
 * Records the laid-out line count of the post text once, before the first draw.
 */
public final class PreDrawLineCountListener implements ViewTreeObserver.OnPreDrawListener {
    public final PostCommunityItemAdapterV1.ViewHolder holder;
    public final PostModel postData;

    public PreDrawLineCountListener(PostCommunityItemAdapterV1.ViewHolder viewHolder, PostModel postModel) {
        this.holder = viewHolder;
        this.postData = postModel;
    }

    @Override
    public boolean onPreDraw() {
        PostCommunityItemAdapterV1.ViewHolder viewHolder = this.holder;
        PostModel postModel = this.postData;

        // Removed first, so later frames do not repeat the measurement.
        viewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        int lineCount = viewHolder.postContentTv.getLineCount();
        // A zero count, as when the text has no layout yet, keeps the previously stored value.
        if (viewHolder.postContentTv.getLineCount() > 0) {
            postModel.position = lineCount;
        }
        viewHolder.setContentTextSize(postModel);
        // Returning true lets the current frame draw.
        return true;
    }
}
