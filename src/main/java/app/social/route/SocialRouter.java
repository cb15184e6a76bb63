/*
 * Singleton SocialNavigator that opens social pages through the router. Each method builds a route
 * for one path: book comment list, video recommend book, post detail or comment detail. It copies
 * its arguments into the route's intent extras, opens the route, then applies the
 * right-in-left-out transition. Despite the report prefix, each method only builds extras and
 * navigates.
 */
package app.social.route;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.report2.PageRecorder;
import app.transition.PageTransition;
import app.comment.model.CommentReporter;

import modules.infra.router.RouteBuilder;
import modules.infra.router.Router;

import kotlin.jvm.internal.Intrinsics;

public final class SocialRouter implements SocialNavigator {
    public static final SocialRouter INSTANCE;

    static {
        INSTANCE = new SocialRouter();
    }

    /**
     * The transition is applied only for an Activity context; any other Context gets no animation.
     * It runs right after each open, as overridePendingTransition affects the start just made.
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
        RouteBuilder openBookComment = Router.buildRoute(context, "//bookCommentList");
        openBookComment.intent.putExtra("bookId", book_id);
        openBookComment.intent.putExtra("chapterId", item_id);
        openBookComment.intent.putExtra("thumb_url", thumb_url);
        openBookComment.intent.putExtra("theme", theme);
        openBookComment.intent.putExtra("position", position);
        openBookComment.intent.putExtra("bookGenre", bookGenre);
        Intrinsics.checkNotNullExpressionValue(openBookComment, "buildRoute(context, Rout…ty.KEY_BOOK_GENRE, genre)");
        // enter_from is added only for a non-null enterFrom; the isEmpty test is on the literal
        // key, which is never empty, so it never blocks.
        if (enterFrom != null && !TextUtils.isEmpty("enter_from")) {
            openBookComment.intent.putExtra("enter_from", enterFrom);
        }
        // A non-null requestCode opens with openForResult using that value, for example 100; null
        // opens without asking for a result.
        if (requestCode != null) {
            openBookComment.openForResult(requestCode.intValue());
        } else {
            openBookComment.open();
        }
        applyEnterExitAnimation(context);
    }

    @Override
    public void reportCommentClick(Context context, String cellId, int item_type, PageRecorder enterFrom) {
        // A null cellId throws before any route is built.
        Intrinsics.checkNotNullParameter(cellId, "cellId");
        RouteBuilder openVideoBook = Router.buildRoute(context, "//videoRecommendBook");
        // item_type travels under the first_position key.
        openVideoBook.intent.putExtra("first_position", item_type);
        openVideoBook.intent.putExtra("cell_id", cellId);
        Intrinsics.checkNotNullExpressionValue(openVideoBook, "buildRoute(context, Vide…onst.KEY_CELL_ID, cellId)");
        // Here enterFrom has no null check, so enter_from is written even when it is null.
        if (!TextUtils.isEmpty("enter_from")) {
            openVideoBook.intent.putExtra("enter_from", enterFrom);
        }
        openVideoBook.open();
        applyEnterExitAnimation(context);
    }

    @Override
    public void reportReplyExposure(Context context, String post_id, Long commentId, Long replyId, String color, Long rank, String position, PageRecorder enterFrom, Long userId) {
        RouteBuilder openPostDetail = Router.buildRoute(context, "//postDetail");
        openPostDetail.intent.putExtra("postId", post_id);
        openPostDetail.intent.putExtra("commentId", commentId);
        openPostDetail.intent.putExtra("replyId", replyId);
        openPostDetail.intent.putExtra("color", color);
        openPostDetail.intent.putExtra("rank", rank);
        openPostDetail.intent.putExtra("position", position);
        openPostDetail.intent.putExtra("user_id", userId);
        Intrinsics.checkNotNullExpressionValue(openPostDetail, "buildRoute(context, Rout…onst.KEY_USER_ID, userId)");
        // As in reportCommentExposure, only a non-null enterFrom is added.
        if (enterFrom != null && !TextUtils.isEmpty("enter_from")) {
            openPostDetail.intent.putExtra("enter_from", enterFrom);
        }
        openPostDetail.open();
        applyEnterExitAnimation(context);
    }

    @Override
    public void reportReplyClick(Context context, String type, String book_id, String item_id, String comment_id, String reply_id, String position, Long userId, PageRecorder enterFrom) {
        // A null type throws before the route is built.
        Intrinsics.checkNotNullParameter(type, "type");
        RouteBuilder commentDetail = Router.buildRoute(context, "//commentDetail");
        commentDetail.intent.putExtra("type", type);
        // book_id and item_id go under bookId and chapterId, and the string ids under commentId
        // and replyId, the same key names reportReplyExposure fills with Long values.
        commentDetail.intent.putExtra("bookId", book_id);
        commentDetail.intent.putExtra("chapterId", item_id);
        commentDetail.intent.putExtra("commentId", comment_id);
        commentDetail.intent.putExtra("replyId", reply_id);
        commentDetail.intent.putExtra("position", position);
        commentDetail.intent.putExtra("user_id", userId);
        Intrinsics.checkNotNullExpressionValue(commentDetail, "buildRoute(context, Rout…onst.KEY_USER_ID, userId)");
        // As in reportCommentClick, enter_from is written without a null check.
        if (!TextUtils.isEmpty("enter_from")) {
            commentDetail.intent.putExtra("enter_from", enterFrom);
        }
        commentDetail.open();
        applyEnterExitAnimation(context);
    }

}
