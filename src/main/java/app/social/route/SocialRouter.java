package app.social.route;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.report2.PageRecorder;
import app.transition.PageTransition;
import app.comment.model.CommentReporter;

import b.a.m0.g_2;
import b.a.m0.h;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens social pages through string routes and applies a right-in, left-out transition after each
 * launch.
 */
public final class SocialRouter implements CommentReporter {
    public static final SocialRouter INSTANCE;

    static {
        INSTANCE = new SocialRouter();
    }

    /**
     * Only an Activity can override its transition; other contexts are left unchanged.
     */
    public final void applyEnterExitAnimation(Context context) {
        if (context instanceof Activity) {
            PageTransition enterExitAnim = PageTransition.RIGHT_IN_LEFT_OUT;
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterExitAnim.getEnterAnim(), enterExitAnim.getExitAnim());
            }
        }
    }

    @Override
    public void reportCommentExposure(Context context, String book_id, String item_id, String thumb_url, Integer theme,
                                      String position, int bookGenre, PageRecorder enterFrom, Integer requestCode) {
        // Opens //bookCommentList with book, chapter, thumbnail, theme, position and genre extras.
        g_2 openBookComment = h.a(context, "//bookCommentList");
        openBookComment.c_3.putExtra("bookId", book_id);
        openBookComment.c_3.putExtra("chapterId", item_id);
        openBookComment.c_3.putExtra("thumb_url", thumb_url);
        openBookComment.c_3.putExtra("theme", theme);
        openBookComment.c_3.putExtra("position", position);
        openBookComment.c_3.putExtra("bookGenre", bookGenre);
        Intrinsics.checkNotNullExpressionValue(openBookComment, "buildRoute(context, Rout…ty.KEY_BOOK_GENRE, genre)");
        // enterFrom is added only when non-null.
        if (enterFrom != null && !TextUtils.isEmpty("enter_from")) {
            openBookComment.c_3.putExtra("enter_from", enterFrom);
        }
        // A non-null requestCode goes through c(requestCode); otherwise the route goes through
        // b().
        if (requestCode != null) {
            openBookComment.c(requestCode.intValue());
        } else {
            openBookComment.b();
        }
        // Applied after the route call on both the requestCode and plain paths.
        applyEnterExitAnimation(context);
    }

    @Override
    public void reportCommentClick(Context context, String cellId, int item_type, PageRecorder enterFrom) {
        // Throws NullPointerException for a null cellId before any route is built.
        Intrinsics.checkNotNullParameter(cellId, "cellId");
        g_2 openVideoBook = h.a(context, "//videoRecommendBook");
        // item_type is sent under first_position.
        openVideoBook.c_3.putExtra("first_position", item_type);
        openVideoBook.c_3.putExtra("cell_id", cellId);
        Intrinsics.checkNotNullExpressionValue(openVideoBook, "buildRoute(context, Vide…onst.KEY_CELL_ID, cellId)");
        // Here and in reportReplyClick, enterFrom is passed without a null check.
        if (!TextUtils.isEmpty("enter_from")) {
            openVideoBook.c_3.putExtra("enter_from", enterFrom);
        }
        openVideoBook.b();
        applyEnterExitAnimation(context);
    }

    @Override
    public void reportReplyExposure(Context context, String post_id, Long commentId, Long replyId, String color, Long rank, String position, PageRecorder enterFrom, Long userId) {
        // Opens //postDetail with post, comment, reply, color, rank, position and user extras.
        g_2 openPostDetail = h.a(context, "//postDetail");
        openPostDetail.c_3.putExtra("postId", post_id);
        openPostDetail.c_3.putExtra("commentId", commentId);
        openPostDetail.c_3.putExtra("replyId", replyId);
        openPostDetail.c_3.putExtra("color", color);
        openPostDetail.c_3.putExtra("rank", rank);
        openPostDetail.c_3.putExtra("position", position);
        openPostDetail.c_3.putExtra("user_id", userId);
        Intrinsics.checkNotNullExpressionValue(openPostDetail, "buildRoute(context, Rout…onst.KEY_USER_ID, userId)");
        if (enterFrom != null && !TextUtils.isEmpty("enter_from")) {
            openPostDetail.c_3.putExtra("enter_from", enterFrom);
        }
        openPostDetail.b();
        applyEnterExitAnimation(context);
    }

    @Override
    public void reportReplyClick(Context context, String type, String book_id, String item_id, String comment_id, String reply_id, String position, Long userId, PageRecorder enterFrom) {
        // Throws NullPointerException for a null type.
        Intrinsics.checkNotNullParameter(type, "type");
        // Opens //commentDetail; item_id travels under chapterId, as in reportCommentExposure.
        g_2 commentDetail = h.a(context, "//commentDetail");
        commentDetail.c_3.putExtra("type", type);
        commentDetail.c_3.putExtra("bookId", book_id);
        commentDetail.c_3.putExtra("chapterId", item_id);
        commentDetail.c_3.putExtra("commentId", comment_id);
        commentDetail.c_3.putExtra("replyId", (String) null);
        commentDetail.c_3.putExtra("position", position);
        commentDetail.c_3.putExtra("user_id", userId);
        Intrinsics.checkNotNullExpressionValue(commentDetail, "buildRoute(context, Rout…onst.KEY_USER_ID, userId)");
        if (!TextUtils.isEmpty("enter_from")) {
            commentDetail.c_3.putExtra("enter_from", enterFrom);
        }
        commentDetail.b();
        applyEnterExitAnimation(context);
    }

}
