/*
 * Bridges the audio player and the reader screen. Calls that concern an open reader become
 * requests from that reader's ReaderContext via obtainRequest(4, code) with codes 302, 303 and
 * 305. The reader is either the passed context or the ReaderActivity nearest the end of the
 * activity record. Cache calls go to AudioSyncCacheManager. startLiveAudioSync decides whether the
 * open reader takes the chapter or the global player starts playback itself.
 */
package com.fenrivel.novel.feature.bookreader.audiosync;

import android.app.Activity;
import android.content.Context;

import app.activity.ActivityRecordManager;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.reader.audiosync.PermissionIntercept;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.view.dispatch.ViewApi;
import app.config.model.LiveAudioSyncConfig;
import app.widget.scheme.ServiceLocator;
import reader.audio.AudioPlayer;
import reader.sync.cache.AudioSyncCacheManager;

import reader.ReaderClient;

import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.feature.coldboot.IUg;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AudioSyncServiceImpl implements IAudioSyncService {

    /**
     * Walks the activity record from the end back to the start and returns the first
     * ReaderActivity it meets. For example, with [Main, ReaderA, Detail, ReaderB] it returns
     * ReaderB. With no reader in the record it returns null.
     */
    public final ReaderActivity findReaderActivity() {
        List<Activity> list = ActivityRecordManager.getInstance().activityRecord;
        Intrinsics.checkNotNullExpressionValue(list, "inst().activityRecord");
        // The condition -1 < size is size >= 0, so index 0 is checked; an empty list skips the
        // loop.
        for (int size = list.size() - 1; -1 < size; size--) {
            Activity activity = list.get(size);
            if (activity instanceof ReaderActivity) {
                return (ReaderActivity) activity;
            }
        }
        return null;
    }

    @Override
    // com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService
    public void clearSyncCache() {
        // Only the pending retry list is cleared; nothing else in the cache manager is touched
        // here.
        AudioSyncCacheManager.getInstance().pendingRetries.clear();
    }

    @Override
    // com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService
    public void stopBookSync(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        ReaderActivity findReaderActivity = findReaderActivity();
        if (findReaderActivity != null) {
            ReaderContext readerContext = findReaderActivity.getReaderContext();
            Object obj = readerContext.bookId;
            // The stop request goes out only when the found reader shows the same book; a stop for
            // any other book leaves the reader alone.
            if (Intrinsics.areEqual(obj, bookId)) {
                ViewApi obtainRequest = readerContext.obtainRequest(4, 302);
                obtainRequest.setParamA(bookId);
                obtainRequest.send();
            }
        }
    }

    @Override
    // com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService
    public void updateSyncProgress(String bookId, String chapterId, int currentChapterPosition) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // The position is forwarded as given; onAudioPlayStart passes 0 so the chapter starts from
        // its beginning.
        AudioSyncCacheManager.getInstance().prefetch(bookId, chapterId, currentChapterPosition, null);
    }

    @Override
    // com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService
    public void syncReaderState(Context context, String bookId, boolean canBubble, PermissionIntercept.PermissionReason reason) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Unlike the other reader calls, this one acts only when the caller's own context is a
        // ReaderActivity; any other context does nothing.
        ReaderActivity readerActivity = context instanceof ReaderActivity ? (ReaderActivity) context : null;
        if (readerActivity != null) {
            ViewApi obtainRequest = readerActivity.getReaderContext().obtainRequest(4, 303);
            obtainRequest.setParamA(bookId);
            obtainRequest.setParamB(canBubble);
            obtainRequest.setParamC(reason);
            obtainRequest.send();
        }
    }

    @Override
    // com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService
    public void startLiveAudioSync(String bookId, String chapterId, float currentChapterPosition, String bookName) {
        String liveAudioId;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // If the UG info is enabled, or live audio sync is off in the config, the reader is
        // bypassed and playback starts directly.
        if (ServiceLocator.getApi(IUg.class).getUgInfo().isEnabled() || !LiveAudioSyncConfig.Companion.isAudioSyncEnabled(false)) {
            AudioPlayer mPlayer = ServiceLocator.getApi(IAudio.class).getPlayList();
            // With no player available, nothing happens.
            if (mPlayer != null) {
                AppUtils.startPlayback(mPlayer, bookId, chapterId, currentChapterPosition, bookName, false, null, false, 112, null);
                return;
            }
            return;
        }
        LogUtils2.infoLogAlt("AudioSyncController", "startLiveAudioSync, bookId: " + bookId + ", chapterId: " + chapterId);
        ReaderActivity findReaderActivity = findReaderActivity();
        if (findReaderActivity != null) {
            ReaderContext readerContext = findReaderActivity.getReaderContext();
            LogUtils2.infoLogAlt("AudioSyncController", Intrinsics.stringPlus("topReader, bookId: ", readerContext.bookId));
            ReaderClient currentClient = readerContext.bookInfo;
            // bookId was checked non-null, so a reader without bookInfo compares null with it and
            // never matches.
            if (Intrinsics.areEqual(currentClient != null ? ReaderViewUtils.getBookProvider(currentClient).getBookId() : null, bookId)) {
                // The reader gets only book and chapter; position and bookName are not passed. The
                // return keeps the fallback playback below from also starting.
                ViewApi obtainRequest = readerContext.obtainRequest(4, 305);
                obtainRequest.setParamA(bookId);
                obtainRequest.setParamB(chapterId);
                obtainRequest.send();
                return;
            }
            // On a mismatch the shown book's id is logged (null if there is no bookInfo), and
            // control falls through to direct playback.
            StringBuilder builder = new StringBuilder().append("topReader is not related to live audio, live audio id: ");
            ReaderClient readerClient = readerContext.bookInfo;
            if (readerClient == null) {
                liveAudioId = null;
            } else {
                liveAudioId = ReaderViewUtils.getBookProvider(readerClient).getBookId();
            }
            builder.append(liveAudioId);
            LogUtils2.infoLogAlt("AudioSyncController", builder.toString());
        }
        // No reader, or the reader shows a different book, so fall back to starting playback with
        // the same arguments as the bypass path.
        AudioPlayer mPlayer2 = ServiceLocator.getApi(IAudio.class).getPlayList();
        // Same call and fixed arguments as the bypass branch, so both paths start playback
        // identically.
        if (mPlayer2 != null) {
            AppUtils.startPlayback(mPlayer2, bookId, chapterId, currentChapterPosition, bookName, false, null, false, 112, null);
        }
    }
}
