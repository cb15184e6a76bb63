package com.fenrivel.novel.feature.feedback;

import android.app.Activity;
import android.content.Context;

import app.feedback.view.FeedbackReasonDialog;
import app.feedback.view.PopupMenuView;
import app.feedback.view.ReaderFeedbackPanel;
import app.feedback.view.ReaderInfoDialog;
import app.feedback.view.ShareDialog2;
import app.feedback.view.SharePanel;
import app.widget.scheme.SchemeTarget;

import com.fenrivel.novel.rpc.model.FeedbackReasonInfo;
import com.fenrivel.novel.rpc.model.HasGotOcicReplyData;

import io.reactivex.Observable;

import io.reactivex.Single;

/**
 * Factory for feedback views plus server calls for reply status and reason lists.
 */
public interface IFeedback extends SchemeTarget {
    ShareDialog2 createQuestionDialog(Context context);

    /**
     * Cold stream returned to the caller, who subscribes and picks threads.
     */
    Observable<HasGotOcicReplyData> hasGotOcicReply();

    ReaderInfoDialog createMoreDialog(Context context);

    Observable<FeedbackReasonInfo> getUserFeedbackReasonInfo();

    /**
     * clickContent must be non-null; isInterFeed is reported as "1" or "0".
     */
    void reportClickEvent(String bookId, boolean isInterFeed, String clickContent);

    ReaderInfoDialog createTypoDialog(Context context);

    /** createTypoDialog under the name the reader's selection menu opens its report dialog by. */
    default ReaderInfoDialog createReportDialog(Context context) {
        return createTypoDialog(context);
    }

    /** createMoreDialog under the name the reader's selection menu opens its feedback dialog by. */
    default ReaderInfoDialog createFeedbackDialog(Context context) {
        return createMoreDialog(context);
    }

    SharePanel createAnimationDialog(Context context);

    PopupMenuView createFeedbackPopup(Activity activity);

    ReaderFeedbackPanel createFeedbackView(Context context);

    /**
     * Fire-and-forget: the result is delivered only through a static field, not returned.
     */
    void requestLongPressReasons();

    FeedbackReasonDialog createAudioPlayerDialog(Context context);

    /**
     * Emits exactly one Boolean or fails.
     */
    Single<Boolean> hasNewOcicReply();

    /** The feedback red-dot status: whether a new reply is waiting (hasNewOcicReply). */
    default Single<Boolean> getFeedbackInfo() {
        return hasNewOcicReply();
    }

    /**
     * Fire-and-forget, like requestLongPressReasons.
     */
    void requestContentErrorReasons();
}
