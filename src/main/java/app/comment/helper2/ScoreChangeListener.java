package app.comment.helper2;

import android.content.Context;

import analytics.event.Params;

import app.report2.ReportManager;
import analytics.event.ResultWrapper;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model.CommentModel;

import com.fenrivel.novel.feature.social.view.BookScoreLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a star tap on the score layout. A tap reporting 0 reopens with the user's saved score;
 * any other value is passed on as is. Both go through handleStarClick, and the tap is then
 * reported as a reader-end module click with clicked_content "mark".
 */
public final class ScoreChangeListener implements BookScoreLayout.OnTryOpenCommentDialogListener {
    public final Context context;
    public final CommentHelper helper;

    public ScoreChangeListener(CommentHelper commentHelper, Context context) {
        this.helper = commentHelper;
        this.context = context;
    }

    @Override // com.fenrivel.novel.feature.social.view.BookScoreLayout.OnTryOpenCommentDialogListener
    public void onTryOpenCommentDialog(float f) {
        CommentModel commentModel;
        app.resource.Resource<? extends BookCommentModel> value = this.helper.myBookComment.getValue();
        int i = 0;
        // With no posted value or no saved comment, the fallback score stays 0.
        if (!(value == null || (commentModel = value.data) == null)) {
            i = commentModel.score;
        }
        // A tap of 0 with a saved score of 4 opens the dialog with 4, while a tap of 3 uses 3.
        if (f == 0.0f) {
            CommentHelper.handleStarClick(this.helper, this.context, (float) i);
        } else {
            CommentHelper.handleStarClick(this.helper, this.context, f);
        }
        // The click is reported whether the dialog opened or a login was started.
        CommentHelper commentHelper = this.helper;
        String str = commentHelper.bookId;
        Intrinsics.checkNotNullParameter(str, "bookId");
        Intrinsics.checkNotNullParameter("mark", "clickedContent");
        Params params = new Params();
        params.put("book_id", str);
        params.put("module_name", "mark");
        params.put("clicked_content", "mark");
        ReportManager.reportEvent("click_reader_end_module", params);
    }
}
