/*
 * Implements IFeedback by building the reader's feedback dialogs, popup and panel, and by calling
 * the feedback RPC endpoints. Each create method checks its argument for null and returns a new
 * view object, with nothing cached. The query methods build a request, send it through RpcApi and
 * map the response with a mapper singleton. hasGotOcicReply, hasNewOcicReply and
 * getUserFeedbackReasonInfo hand the stream back to the caller. The two request...Reasons methods
 * subscribe themselves and pass results to consumers that store them in the static reasonInfo
 * fields of FeedbackMoreDialog and FeedbackTypoDialog. reportClickEvent sends a click_page
 * analytics event.
 */
package com.fenrivel.novel.feature.feedback;

import android.app.Activity;
import android.content.Context;

import app.net.base.rpc.api.RpcApi;
import app.feedback.view.FeedbackReasonDialog;
import app.feedback.view.FeedbackRepository;
import app.feedback.view.HasNewOcicReplyMapper;
import app.feedback.view.HasOcicReplyMapper;
import app.feedback.view.PopupMenuView;
import app.feedback.view.ReaderFeedbackPanel;
import app.feedback.view.ReaderInfoDialog;
import app.feedback.view.ShareDialog2;
import app.feedback.view.SharePanel;
import app.share.panel.SharePanelPresenter;
import app.book.main.reader.selection.popup.sentence.SentencePopupWindow;
import app.feedback.reason.AudioPlayerReasonMapper;
import app.feedback.reason.FeedbackReasonRepo;
import app.feedback.reason.MoreReasonMapper;
import app.feedback.reason.TypoReasonMapper;
import analytics.event.Params;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackMoreDialog;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackQuestionDialog;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackTypoDialog;
import com.fenrivel.novel.rpc.model.FeedbackReasonInfo;
import com.fenrivel.novel.rpc.model.FeedbackSource;
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoRequest;
import com.fenrivel.novel.rpc.model.HasGotOcicReplyData;
import com.fenrivel.novel.rpc.model.HasGotOcicReplyRequest;
import com.fenrivel.novel.rpc.model.HasNewOcicReplyRequest;

import io.reactivex.Observable;

import java.util.Objects;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackImpl implements IFeedback {

    @Override
    public ShareDialog2 createQuestionDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new FeedbackQuestionDialog(context, null, 0, 6);
    }

    @Override
    public Observable<HasGotOcicReplyData> hasGotOcicReply() {
        // Throws NullPointerException if the repository singleton is missing; this method does not
        // use the instance after the check.
        Objects.requireNonNull(FeedbackRepository.getInstance());
        HasGotOcicReplyRequest request = new HasGotOcicReplyRequest();
        // No fields are set on the request. The mapper turns the response into
        // HasGotOcicReplyData, and no schedulers are applied, so the subscriber chooses the
        // threads.
        Observable<HasGotOcicReplyData> observable = RpcApi.getService().hasGotOcicReplyRxJava(request).map(
                HasOcicReplyMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "hasGotOcicReplyRxJava(Ha…    it.data\n            }");
        return observable;
    }

    @Override
    public ReaderInfoDialog createMoreDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new FeedbackMoreDialog(context, null, 0, 6);
    }

    @Override
    public Observable<FeedbackReasonInfo> getUserFeedbackReasonInfo() {
        Objects.requireNonNull(FeedbackReasonRepo.getInstance());
        GetUserFeedbackReasonInfoRequest request = new GetUserFeedbackReasonInfoRequest();
        // Tags the request with the AudioTTS source. Unlike the long-press and content-error
        // requests, this stream is returned without being subscribed, so the caller picks the
        // threads and receives the result.
        request.feedbackSource = FeedbackSource.AudioTTS;
        Observable<FeedbackReasonInfo> observable = RpcApi.getUserFeedbackReasonInfoRxJava(
                request).map(AudioPlayerReasonMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "getUserFeedbackReasonInf…    it.data\n            }");
        return observable;
    }

    @Override
    public void reportClickEvent(String bookId, boolean isInterFeed, String clickContent) {
        // bookId is not null-checked and goes into the params as given.
        Intrinsics.checkNotNullParameter(clickContent, "clickContent");
        Intrinsics.checkNotNullParameter(clickContent, "clickContent");
        Params params = new Params();
        params.put("book_id", bookId);
        // The flag is sent as the string "1" or "0". For example, bookId "42", true and "share"
        // produce book_id=42, is_inter_feed=1 and clicked_content=share under the click_page
        // event.
        if (isInterFeed) {
            params.put("is_inter_feed", "1");
        } else {
            params.put("is_inter_feed", "0");
        }
        params.put("clicked_content", clickContent);
        ReportManager.onEvent("click_page", params);

    }

    @Override
    public ReaderInfoDialog createTypoDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new FeedbackTypoDialog(context, null, 0, 6);
    }

    @Override
    public SharePanel createAnimationDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new FeedbackAnimationDialog(context, null, 0);
    }

    /**
     * 创建反馈PopupWindow
     */
    @Override
    public PopupMenuView createFeedbackPopup(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new SentencePopupWindow(activity);
    }

    /**
     * 创建反馈panel
     */
    @Override
    public ReaderFeedbackPanel createFeedbackView(Context activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        return new SharePanelPresenter(activity);
    }

    @Override
    public void requestLongPressReasons() {
        Objects.requireNonNull(FeedbackReasonRepo.getInstance());
        GetUserFeedbackReasonInfoRequest request = new GetUserFeedbackReasonInfoRequest();
        // LongPress source. On success MoreReasonSuccessConsumer stores the result in
        // FeedbackMoreDialog.reasonInfo; a failure is only logged.
        request.feedbackSource = FeedbackSource.LongPress;
        Observable<FeedbackReasonInfo> observable = RpcApi.getUserFeedbackReasonInfoRxJava(
                request).map(MoreReasonMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "getUserFeedbackReasonInf…    it.data\n            }");
        // The call runs on the io scheduler and both consumers run on the Android main thread. The
        // Disposable from subscribe is not kept, so nothing here cancels the request once it
        // starts.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(MoreReasonSuccessConsumer.INSTANCE,
                MoreReasonErrorConsumer.INSTANCE);
    }

    @Override
    public FeedbackReasonDialog createAudioPlayerDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new FeedbackAudioPlayerDialog(context, null, 0, 6);
    }

    @Override
    public Single<Boolean> hasNewOcicReply() {
        Objects.requireNonNull(FeedbackRepository.getInstance());
        HasNewOcicReplyRequest request = new HasNewOcicReplyRequest();
        Single<Boolean> single = RpcApi.getService().hasNewOcicReplyRxJava(request).map(
                HasNewOcicReplyMapper.INSTANCE).singleOrError();
        Intrinsics.checkNotNullExpressionValue(single, "hasNewOcicReplyRxJava(Ha…        }.singleOrError()");
        return single;
    }

    @Override
    public void requestContentErrorReasons() {
        Objects.requireNonNull(FeedbackReasonRepo.getInstance());
        GetUserFeedbackReasonInfoRequest request = new GetUserFeedbackReasonInfoRequest();
        // ContentError source. TypoReasonSuccessConsumer writes the result to
        // FeedbackTypoDialog.reasonInfo and failures are logged. If this is called repeatedly,
        // whichever response arrives last is the one kept.
        request.feedbackSource = FeedbackSource.ContentError;
        Observable<FeedbackReasonInfo> observable = RpcApi.getUserFeedbackReasonInfoRxJava(
                request).map(TypoReasonMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "getUserFeedbackReasonInf…    it.data\n            }");
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(TypoReasonSuccessConsumer.INSTANCE,
                TypoReasonErrorConsumer.INSTANCE);
    }
}
