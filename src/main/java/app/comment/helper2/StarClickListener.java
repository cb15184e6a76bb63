package app.comment.helper2;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Marks star clicks in the comment dialog by setting the helper's clickSource to
 * "click_dialog_star"; the star index and score passed in are not used.
 */
public final class StarClickListener implements BookCommentDialog.OnStarClickListener {
    public final CommentHelper helper;

    public StarClickListener(CommentHelper commentHelper) {
        this.helper = commentHelper;
    }

    @Override // com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog.OnStarClickListener
    public void onStarClick(int i, float f) {
        CommentHelper commentHelper = this.helper;
        Objects.requireNonNull(commentHelper);
        Intrinsics.checkNotNullParameter("click_dialog_star", "<set-?>");
        commentHelper.clickSource = "click_dialog_star";
    }
}
