package com.fenrivel.novel.feature.bookreader.audiosync;

import android.content.Context;

import app.reader.audiosync.PermissionIntercept;
import app.widget.scheme.IServiceApi;

/**
 * Reader-side audio-sync operations, exposed as an IServiceApi.
 */
public interface IAudioSyncService extends IServiceApi {
    void clearSyncCache();

    void stopBookSync(String bookId);

    void updateSyncProgress(String bookId, String chapterId, int currentChapterPosition);

    void syncReaderState(Context context, String bookId, boolean canBubble, PermissionIntercept.PermissionReason reason);

    /**
     * Here the chapter position is a float, while updateSyncProgress takes an int.
     */
    void startLiveAudioSync(String bookId, String chapterId, float currentChapterPosition, String bookName);

    /** Told by the global player when a chapter starts playing; the sync starts from its beginning. */
    default void onAudioPlayStart(String bookId, String chapterId, int genre) {
        updateSyncProgress(bookId, chapterId, 0);
    }

    /** Told by the global player when it exits; pending sync retries are dropped. */
    default void onAudioExit() {
        clearSyncCache();
    }
}
