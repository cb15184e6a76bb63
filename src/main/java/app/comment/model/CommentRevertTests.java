/*
 * Reads the "new_user_comment_revert_test" server A/B value, with a fresh
 * NewUserCommentRevertTestModel as the default. Flag A returns its book-comment setting and flag B
 * its item-comment setting. isRevertTest is true when either is on.
 */
package app.comment.model;

import app.config.model.NewUserCommentRevertTestModel;
import app.settings.ssconfig.SsConfigManager;

public final class CommentRevertTests {

    public static final boolean isRevertTestA() {
        Object serverABValue = SsConfigManager.getServerAbValue(
                "new_user_comment_revert_test",
                new NewUserCommentRevertTestModel()
        );
        // The cast relies on the returned value being that model type, which the default argument
        // supplies when no server value exists.
        return ((NewUserCommentRevertTestModel) serverABValue).isShowBookComment();
    }

    public static final boolean isRevertTestB() {
        Object serverABValue = SsConfigManager.getServerAbValue(
                "new_user_comment_revert_test",
                new NewUserCommentRevertTestModel()
        );
        return ((NewUserCommentRevertTestModel) serverABValue).isShowItemComment();
    }

    public static final boolean isRevertTest() {
        // The || short-circuits, so the value is read once when A is true and twice when A is
        // false.
        return isRevertTestA() || isRevertTestB();
    }
}
