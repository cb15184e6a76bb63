/*
 * A comment editor for one chapter of one book, shown at the chapter end. show marks the
 * dispatcher expanded, adjusts the window, reports entry to the panel and tells the audio sync
 * service a comment operation has begun, then shows the panel itself after a delay. onHide and
 * onDismiss clear the expanded flag and end the comment operation. submitComment checks the
 * network and the trimmed text, then sends an AddNovelCommentRequest, and the result is handled on
 * the main thread. bookId and chapterId are parsed with Long.parseLong in most methods, so they
 * must be decimal long strings or a NumberFormatException is thrown.
 */
package com.fenrivel.novel.feature.social.view.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;

import app.player.callback.AppUtils;
import app.monitor.util.MonitorUtils;
import app.network.NetworkUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.image.ToastUtils;
import app.reader.audiosync.PermissionIntercept;
import app.comment.model.CommentActions;
import app.comment.repository.AddChapterCommentMapper;
import app.social.scene.event.action.PublishContentAction;
import app.social.comment.model2.CommentEventReporter;
import app.social.comment.rpc.AddNovelCommentResponseMapper;
import app.comment.edit.AddCommentErrorConsumer;
import app.comment.edit.AddCommentSuccessConsumer;
import app.widget.scheme.ServiceLocator;
import app.ui.screen.UiUtils;

import com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService;
import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;
import com.fenrivel.novel.rpc.model.AddNovelCommentRequest;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public final class ChapterEndCommentEditView extends CommentEditView {
    public final String bookId;
    public final String chapterId;
    public final CommentActions dispatcher;
    /**
     * onExposure and onInputExposure share this flag, so between them they send at most one
     * panel-entry report per instance.
     */
    public boolean exposureReported;
    /**
     * Holds the running add-comment request. While it is not disposed, a new submit is ignored.
     */
    public Disposable requestDisposable;

    // Bits of defaultsMask mark arguments that fall back to their default values.
    public ChapterEndCommentEditView(Context context, AttributeSet attrs, int defStyleAttr, LayoutInflater inflater, Integer theme, String bookId, String chapterId, CommentActions dispatcher, int defaultsMask) {
        // Bit 4 sets defStyleAttr to 0, bit 8 sets the inflater to null and bit 0x10 sets the
        // theme to 1. For example, mask 0x1C gives 0, null and 1. attrs is always passed as null.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? null : inflater, true, (defaultsMask & 0x10) != 0 ? Integer.valueOf(1) : theme);
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.dispatcher = dispatcher;
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final String getChapterId() {
        return this.chapterId;
    }

    public final CommentActions getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public void onHide() {
        super.onHide();
        IAudioSyncService syncer = ServiceLocator.getService(IAudioSyncService.class);
        Context context = this.getContext();
        // false ends the COMMENT_OPERATION that show began with true.
        syncer.syncReaderState(context, this.bookId, false, PermissionIntercept.PermissionReason.COMMENT_OPERATION);
        Activity activity = AppUtils.getActivity(this.getContext());
        // Hiding the keyboard, the navigation bar change and clearing the expanded flag only
        // happen when the context resolves to an Activity with a window. Otherwise only the audio
        // sync above runs.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                AppUtils.hideKeyboard(this.getContext());
                Integer theme = this.getTheme();
                boolean isDarkTheme;
                if (theme != null) {
                    // Only theme value 5 counts as dark here. The navigation bar call gets true
                    // for every other theme, including a null theme.
                    isDarkTheme = theme.intValue() == 5;
                } else {
                    isDarkTheme = false;
                }

                UiUtils.setNavigationBarTransparent(window, !isDarkTheme);
                this.getDispatcher().setExpanded(false);
            }
        }

    }

    @Override
    public void onDismiss() {
        // Unlike onHide, this clears the expanded flag with no Activity check.
        this.getDispatcher().setExpanded(false);
        IAudioSyncService syncer = ServiceLocator.getService(IAudioSyncService.class);
        Context context = this.getContext();
        syncer.syncReaderState(context, this.bookId, false, PermissionIntercept.PermissionReason.COMMENT_OPERATION);
    }

    @Override
    public void onExposure() {
        if (!this.exposureReported) {
            this.exposureReported = true;
            CommentEventReporter.reportEnterCommentPanel$default(CommentEventReporter.INSTANCE, Long.parseLong(this.bookId), Long.parseLong(this.chapterId), "direct_chapter_end", "chapter_comment", 0, null, null, null, null, 496);
        }
    }

    @Override
    public void onEmojiButtonClick(CommentEditView.InputType type) {
        // book_id is added only for positive ids. level, position and type are always the same
        // fixed values.
        long bookIdLong = Long.parseLong(this.bookId);
        Params params = new Params();
        if (bookIdLong > 0L) {
            params.put("book_id", bookIdLong);
        }
        params.put("level", 1);
        params.put("position", "direct_chapter_end");
        params.put("type", "chapter_comment");
        ReportManager.reportEvent("click_emoji_button", params);
    }

    @Override
    public void onInputExposure() {
        if (!this.exposureReported) {
            this.exposureReported = true;
            CommentEventReporter.reportEnterCommentPanel$default(CommentEventReporter.INSTANCE, Long.parseLong(this.bookId), Long.parseLong(this.chapterId), "direct_chapter_end", "chapter_comment", 0, null, null, null, null, 496);
        }
    }

    @Override
    public void submitComment(String content) {
        long bookId = Long.parseLong(this.bookId);
        long chapterId = Long.parseLong(this.chapterId);
        // The publish click is reported before any check, so it is counted even when the
        // submission is then rejected.
        CommentEventReporter.reportClickPublishCommentWithDefaults$default(CommentEventReporter.INSTANCE, bookId, chapterId, "direct_chapter_end", 0, null, null, null, 120);
        // With no network, a toast is shown and internet_submit_failed_toast is reported, and no
        // request is sent.
        if (!NetworkUtils.isNetworkAvailable(this.getContext())) {
            ToastUtils.showTextToast(this.getResources().getString(R.string.common_errors_network));
            CommentEventReporter.INSTANCE.reportToast("internet_submit_failed_toast");
        } else {
            // For example, "  hi  " trims to "hi", whose length of 2 passes both limits. Only the
            // too-long case reports a toast event; the too-short case does not.
            String trimmedContent = kotlin.text.StringsKt.trim(content).toString();
            // The accepted length is 1 to 800 characters of the text returned by kotlin.text.StringsKt.trim. The
            // same limits are passed into the toast strings.
            if (trimmedContent.length() > 800) {
                ToastUtils.showTextToast(this.getResources().getString(R.string.common_submitfailed_toomany_chars_toast, new Object[]{800}));
                CommentEventReporter.INSTANCE.reportToast("upper_limit_for_chapter_comment");
            } else if (trimmedContent.length() < 1) {
                ToastUtils.showTextToast(this.getResources().getString(R.string.common_submitfailed_toofew_chars_toast, new Object[]{1}));
            } else if (!MonitorUtils.isEmptyString(trimmedContent)) {
                // onSubmitStart runs before the in-flight check, so it is also called when the
                // request is then ignored.
                onSubmitStart();
                Disposable disposable = this.requestDisposable;
                boolean disposed;
                // A null disposable counts as finished, so the first submit always goes ahead.
                if (disposable != null) {
                    disposed = disposable.isDisposed();
                } else {
                    disposed = true;
                }

                if (!disposed) {
                    LogUtils2.infoLogAlt("ChapterCommentViewModel", "ignore addChapterComment request for another add comment request is running");
                } else {
                    PublishContentAction eventAction = new PublishContentAction("chapter_comment_level1");
                    long groupId = Long.parseLong(this.chapterId);
                    long parsedBookId = Long.parseLong(this.bookId);
                    // groupId carries the chapter id, and the service id comes from the social
                    // setting config.
                    NovelCommentServiceId serviceId = ISocialSettingConfig.IMPL.getNewItemCommentServiceId();
                    AddNovelCommentRequest request = new AddNovelCommentRequest();
                    request.groupId = groupId;
                    request.bookId = parsedBookId;
                    request.serviceId = serviceId;
                    request.text = trimmedContent;
                    // The response is mapped twice, first by AddNovelCommentResponseMapper and
                    // then by AddChapterCommentMapper, before it reaches the consumers.
                    Observable responseObservable = AppUtils.getRpcApi().addNovelCommentRxJava(request).map(AddNovelCommentResponseMapper.INSTANCE);
                    Observable commentObservable = responseObservable.map(AddChapterCommentMapper.INSTANCE);
                    // The network work runs on the io scheduler and both consumers run on the main
                    // thread; each gets this view and the same action. When the stream ends with
                    // success or error, the stored disposable reports itself disposed, so a new
                    // submit is allowed.
                    this.requestDisposable = commentObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddCommentSuccessConsumer(this, eventAction), new AddCommentErrorConsumer(this, eventAction));
                }
            }
        }

    }

    @Override
    @SuppressLint({"CheckResult"})
    public void show() {
        this.dispatcher.setExpanded(true);
        Activity activity = AppUtils.getActivity(this.getContext());
        if (activity != null) {
            Window window = activity.getWindow();
            window.clearFlags(1024);
            Integer theme = this.getTheme();
            if (theme != null) {
                theme.intValue();
            }

            ScreenUtils.setTransparentStatusBar(activity);
            // This report is not guarded by exposureReported, so it can come in addition to the
            // one from onExposure or onInputExposure.
            CommentEventReporter.reportEnterCommentPanel$default(CommentEventReporter.INSTANCE, Long.parseLong(this.bookId), Long.parseLong(this.chapterId), "direct_chapter_end", "chapter_comment", 0, null, null, null, null, 496);
        }

        IAudioSyncService syncer = ServiceLocator.getService(IAudioSyncService.class);
        Context context = this.getContext();
        syncer.syncReaderState(context, this.bookId, true, PermissionIntercept.PermissionReason.COMMENT_OPERATION);
        // Shows the panel itself 500 ms later on the main thread.
        Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object it) {
                // This calls the base class show, not this override, so there is no recursion.
                ChapterEndCommentEditView.super.show();
            }
        });
    }
}
