/*
 * Wires the social and comment feature into the app through a single ISocial implementation. The
 * message-center switch comes from a server A/B value, and the book comment list comes from an RPC
 * stream mapped to CommentInfo. Routing and reporting are served by the SocialRouter singleton,
 * post actions by CommentActionRepository, and per-book comment helpers by CommentHelperManager.
 * init must run before message-center sync can reach InboxBroadcastHandler, because it is what
 * registers that handler with SyncManager.
 */
package com.fenrivel.novel.feature.social;

import app.net.rpc.api.client.RpcApi;
import app.report2.PageRecorder;
import app.novel.base.util.Logger;
import app.book.model.BookCategory;
import app.comment.model.CommentActions;
import app.comment.model.CommentReporter;
import app.comment.model.CommentRevertTests;
import app.comment.model.DiggApi;
import app.social.comment.rpc.CommentActionRepository;
import app.comment.repository.GetBookCommentInfoMapper;
import app.comment.helper.CommentHelperManager;
import app.social.config.InboxBroadcastHandler;
import app.social.config.SocialServiceHolder;
import app.comment.CommentInfo;
import app.social.route.SocialNavigator;
import app.social.route.SocialRouter;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.MsgCenterAvailableAbTestModel;
import app.novel.biz.sync.manager.SyncBlock;
import app.novel.biz.sync.manager.SyncManager;
import app.elberia.model.SyncType;

import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;
import com.fenrivel.novel.rpc.model.GetBookCommentListRequest;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SocialImpl implements ISocial {
    @Override
    public boolean isEnabled() {
        // A fresh default model is passed as the fallback for the lookup. Only an available value
        // of exactly 1 enables the feature, and any other value disables it.
        MsgCenterAvailableAbTestModel ab = SsConfigManager.getServerAbValue("msg_center_available_ab_test", new MsgCenterAvailableAbTestModel());
        // This Kotlin check throws if the lookup still returned null, so the method never reads a
        // null model.
        Intrinsics.checkNotNullExpressionValue(ab, "getServerABValue(CONFIG_…erAvailableAbTestModel())");
        return ab.getAvailable() == 1;
    }

    @Override
    public Observable<CommentInfo> observeCommentList(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Falls back to book id 0 when the id cannot be parsed
        Ref.LongRef bookIdRef = new Ref.LongRef();
        try {
            // Catching Throwable means input such as "abc" only logs the error and continues. The
            // request then goes out instead of the stream failing.
            bookIdRef.element = Long.parseLong(bookId);
        } catch (Throwable e) {
            Logger.e("BookCommentRepository", "parse bookId failed, error msg: " + e.getMessage());
        }
        GetBookCommentListRequest request = new GetBookCommentListRequest();
        request.bookId = bookIdRef.element;
        request.count = 0L;
        // The mapper receives the same LongRef, so it sees the parsed id, or 0 when parsing
        // failed.
        Observable observable = RpcApi.getBookCommentListRxJava(request).map(new GetBookCommentInfoMapper<>(bookIdRef));
        return observable;
    }

    @Override
    public CommentReporter getCommentConfig() {
        // The same singleton serves both the reporter role and the navigator role.
        return SocialRouter.INSTANCE;
    }

    @Override
    public SocialNavigator getNavigator() {
        return SocialRouter.INSTANCE;
    }

    @Override
    public CommentActions getCommentDialog(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Uses get rather than getOrCreate, so no page recorder or genre is supplied on this path.
        // createCommentView uses the same manager with those arguments.
        return CommentHelperManager.getInstance().get(bookId);
    }

    @Override
    public boolean isPostEnabled() {
        // Whether posting is enabled follows the revert-test flag directly.
        return CommentRevertTests.isRevertTest();
    }

    @Override
    public CommentActions createCommentView(String bookId, PageRecorder pageRecorder, BookCategory genre) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(genre, "genre");
        return CommentHelperManager.getInstance().getOrCreate(bookId, pageRecorder, genre);
    }

    @Override
    public NovelCommentServiceId getNewItemCommentServiceId() {
        return ISocialSettingConfig.IMPL.getNewItemCommentServiceId();
    }

    @Override
    public void init() {
        SocialServiceHolder companion = SocialServiceHolder.Companion;
        // Reading the lazy value forces the service holder to be created here. requireNonNull
        // throws if it yields null.
        Objects.requireNonNull(SocialServiceHolder.lazyInstance.getValue());
        SyncManager syncManagerInstance = SyncManager.INSTANCE;
        SyncManager syncManager = SyncManager.getInstance();
        SyncType type = SyncType.MSG_CENTER;
        InboxBroadcastHandler block = InboxBroadcastHandler.INSTANCE;
        // put replaces any block already stored for MSG_CENTER, so calling init again swaps in a
        // new SyncBlock around the same handler instead of adding a second one.
        syncManager.blocks.put(type, new SyncBlock(block));
    }

    @Override
    public DiggApi getPostView() {
        // The post view is the CommentActionRepository singleton, not a new object per call.
        return CommentActionRepository.INSTANCE;
    }
}
