/*
 * Shared no-op click listener; its single INSTANCE lets a view absorb clicks without doing
 * anything.
 */
package app.comment.edit;

import android.view.View;

public final class EmptyCommentClickListener implements android.view.View.OnClickListener {

    public static final EmptyCommentClickListener INSTANCE = new EmptyCommentClickListener();


    @Override
    public final void onClick(View view) {
    }
}
