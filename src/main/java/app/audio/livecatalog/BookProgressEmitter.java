/*
 * Works out, on subscription, the listen progress to resume for a requested book, and either emits
 * it as a ListenerProgress or fails the Single. Unless skipLiveCheck is set, it first may call
 * LiveAudioSyncConfig's shouldSync(true), based on the sync id list and its flags. It then loads
 * the book row and picks the id that progress is stored under, which for a live audio book is the
 * related novel id. It fails the Single when the book's status or TTS availability check does not
 * pass. It then reads and checks the stored progress, decides which id to play and whether it
 * counts as live, and loads the audio config for each distinct id involved.
 * GlobalPlayInfoRecorder.getBookProgress creates it and subscribes it on the io scheduler.
 */
package app.audio.livecatalog;

import android.text.TextUtils;

import app.account.AccountManager2;
import app.audio.manager.AudioConfigManager;
import app.book.db.Book;
import app.book.db.BookProgress;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.config.model.LiveAudioSyncConfig;
import app.image.LogUtils2;
import app.progress2.ReadProgressRepository;
import app.settings.ssconfig.AppUtilsKt;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.rpc.model.TtsAvailability;

import java.util.Iterator;
import java.util.Objects;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class BookProgressEmitter<T> implements SingleOnSubscribe<GlobalPlayInfoRecorder.ListenerProgress> {
    public final String bookId;
    public final GlobalPlayInfoRecorder recorder;
    /**
     * When true, subscribe skips the LiveAudioSyncConfig step and goes straight to the database
     * lookup.
     */
    public final boolean skipLiveCheck;

    public BookProgressEmitter(boolean skipLiveCheck, GlobalPlayInfoRecorder globalPlayInfoRecorder, String bookId) {
        this.skipLiveCheck = skipLiveCheck;
        this.recorder = globalPlayInfoRecorder;
        this.bookId = bookId;
    }

    @Override
    public final void subscribe(SingleEmitter<GlobalPlayInfoRecorder.ListenerProgress> emitter) {
        String progressBookId;
        String idExpression;
        String playBookId;
        BookProgress bookProgress;
        boolean live;
        Intrinsics.checkNotNullParameter(emitter, "it");
        if (!this.skipLiveCheck) {
            GlobalPlayInfoRecorder globalPlayInfoRecorder = this.recorder;
            String requestedBookId = this.bookId;
            Objects.requireNonNull(globalPlayInfoRecorder);
            // Audio genre users are only logged; no sync flag changes for them.
            if (ServiceLocator.getService(IUg.class).getUgInfo().isAudioGenreUser()) {
                LogUtils2.infoLogAlt("Audio-Live", "is audio genre user");
            } else {
                LiveAudioSyncConfig.Companion companion = LiveAudioSyncConfig.Companion;
                // Only a requested id found in audioSyncIds can lead to shouldSync(true).
                if (LiveAudioSyncConfig.audioSyncIds.contains(requestedBookId)) {
                    LogUtils2.infoLogAlt("Audio-Live", requestedBookId + " is in audioBookList!");
                    // Once hasExposeLibra is set, every such request calls shouldSync(true) again.
                    if (LiveAudioSyncConfig.hasExposeLibra) {
                        LogUtils2.infoLogAlt("Audio-Live", "hasExposeLibra, expose again!");
                        companion.shouldSync(true);
                    } else {
                        boolean hasListenSheet = LiveAudioSyncConfig.hasListenSheet;
                        LogUtils2.infoLogAlt("Audio-Live", "hasJudgeListen: " + hasListenSheet);
                        // The listen-sheet scan runs only while hasListenSheet is false. The flag
                        // is set both in memory and in libraCache before the scan, so later
                        // requests skip this branch while it stays true.
                        if (!hasListenSheet) {
                            LiveAudioSyncConfig.hasListenSheet = true;
                            LiveAudioSyncConfig.libraCache.edit().putBoolean("has_listen_sheet", true).apply();
                            // Walks the stored LISTEN progress entries and stops at the first one
                            // whose bookId is in audioSyncIds.
                            Iterator<BookProgress> it = ReadProgressRepository.queryProgressList$default(ReadProgressRepository.getInstance(), null, BookKind.LISTEN, 1).iterator();
                            boolean hasListenBook = false;
                            while (it.hasNext()) {
                                BookProgress listenProgress = it.next();
                                if (LiveAudioSyncConfig.audioSyncIds.contains(listenProgress.bookId)) {
                                    LogUtils2.infoLogAlt("Audio-Live", "hasListenBook in sheet: " + listenProgress.bookId);
                                    hasListenBook = true;
                                    break;
                                }
                            }
                            // shouldSync(true) is called only when none of the listened books is
                            // in the sync list.
                            if (!hasListenBook) {
                                LogUtils2.infoLogAlt("Audio-Live", "enterLibra!");
                                LiveAudioSyncConfig.Companion.shouldSync(true);
                            }
                        }
                    }
                }
            }
        }
        // Both the book and its progress are looked up for the signed-in user id returned here.
        String userIdString = AccountManager2.getInstance().getUserIdString();
        DBManager.Companion companion = DBManager.Companion;
        Book queryBook = companion.queryBook(userIdString, this.bookId);
        // A missing book is only logged here; the null path below leaves bookProgress null, and
        // the Single ends in the "not found Book" error.
        if (queryBook == null) {
            LogUtils2.errorLogAlt("Audio-Live", "getBookProgress failt > book not found, bookId:" + this.bookId);
        }
        if (queryBook != null) {
            String relatedNovelId = queryBook.relatedNovelId;
            // A live audio book with a non-empty relatedNovelId keeps its progress under that
            // novel id, so progressBookId becomes the id used for the progress lookup.
            live = queryBook.genre == BookCategory.LIVE_AUDIO.getValue() && !(relatedNovelId == null || relatedNovelId.length() == 0);
            if (live) {
                progressBookId = queryBook.relatedNovelId;
                idExpression = "book.relatedNovelId";
            } else {
                progressBookId = queryBook.bookId;
                idExpression = "book.bookId";
            }
            Intrinsics.checkNotNullExpressionValue(progressBookId, idExpression);
            String ttsAvailability = queryBook.ttsAvailability;
            // Fails when isStatusThreeOrTwo accepts bookStatus, or when ttsAvailability is
            // non-empty and differs from the string form of TtsAvailability.Available's value. A
            // null or empty ttsAvailability passes.
            if (AppUtilsKt.isStatusThreeOrTwo(queryBook.bookStatus) || !(ttsAvailability == null || ttsAvailability.length() == 0 || Intrinsics.areEqual(queryBook.ttsAvailability, String.valueOf(TtsAvailability.Available.getValue())))) {
                LogUtils2.errorLogAlt("Audio-Live", "getBookProgress fail -> book is offShelf or not support tts!, bookStatus: " + queryBook.bookStatus);
                StringBuilder builder = new StringBuilder("book illegal, bookStatus: ");
                builder.append(queryBook.bookStatus);
                builder.append(", ttsAvailable: ");
                builder.append(queryBook.ttsAvailability);
                IllegalStateException illegalStateException = new IllegalStateException(builder.toString());
                emitter.onError(illegalStateException);
                return;
            }
            // Progress is read under progressBookId, so a live audio book reads its related
            // novel's LISTEN row.
            BookProgress queryProgress = companion.queryProgress(userIdString, progressBookId, BookKind.LISTEN);
            Objects.requireNonNull(this.recorder);
            // A progress row counts only when its bookId, chapterId and coverUrl are all
            // non-empty; a missing row, or any one of these empty, fails the Single.
            boolean progressValid = queryProgress != null
                    && !(queryProgress.bookId == null || queryProgress.bookId.length() == 0)
                    && !(queryProgress.chapterId == null || queryProgress.chapterId.length() == 0)
                    && !(queryProgress.coverUrl == null || queryProgress.coverUrl.length() == 0);
            if (!progressValid) {
                LogUtils2.errorLogAlt("Audio-Live", "getBookProgress failt > progress illegal, bookId:" + this.bookId + " chapterId:" + (queryProgress != null ? queryProgress.chapterId : null) + " coverUrl:" + (queryProgress != null ? queryProgress.coverUrl : null));
                StringBuilder builder2 = new StringBuilder("progress illegal, bookId:");
                builder2.append(this.bookId);
                builder2.append(" chapterId:");
                builder2.append(queryProgress != null ? queryProgress.chapterId : null);
                builder2.append(" coverUrl:");
                builder2.append(queryProgress != null ? queryProgress.coverUrl : null);
                RuntimeException runtimeException = new RuntimeException(builder2.toString());
                emitter.onError(runtimeException);
                return;
            }
            bookProgress = queryProgress;
            // A stored live audio id takes over as the id to play; the resolved id becomes the related one
            String liveAudioId = queryProgress.lastPlayLiveAudioId;
            // Live with a stored id plays the stored id. Live without one plays the novel id and
            // is treated as not live. Not live with a stored id plays that id as live; null or
            // empty counts as absent in this case.
            if (live) {
                if (!(liveAudioId == null || liveAudioId.length() == 0)) {
                    playBookId = liveAudioId;
                } else {
                    playBookId = progressBookId;
                    live = false;
                }
            } else if (!TextUtils.isEmpty(liveAudioId)) {
                playBookId = liveAudioId;
                live = true;
            } else {
                // Not live and no stored live id: the requested id itself is played.
                playBookId = this.bookId;
            }
        } else {
            // With no book row nothing is resolved, and the Single fails below.
            progressBookId = "";
            bookProgress = null;
            playBookId = this.bookId;
            live = false;
        }
        if (bookProgress != null) {
            GlobalPlayInfoRecorder globalPlayInfoRecorder = this.recorder;
            String requestedBookId = this.bookId;
            Objects.requireNonNull(globalPlayInfoRecorder);
            // Loads the audio config for each distinct id involved: the play id, then the
            // requested id if it differs, then the progress id if it differs from both. Example:
            // requested A, with related novel N and stored live id L, loads L, then A, then N.
            AudioConfigManager.getInstance().loadConfig(playBookId);
            if (!Intrinsics.areEqual(playBookId, requestedBookId)) {
                AudioConfigManager.getInstance().loadConfig(requestedBookId);
            }
            if (!TextUtils.isEmpty(progressBookId) && !Intrinsics.areEqual(progressBookId, playBookId) && !Intrinsics.areEqual(progressBookId, requestedBookId)) {
                AudioConfigManager.getInstance().loadConfig(progressBookId);
            }
            // Mask 256 defaults chapterName to an empty string, so the null passed for it is
            // ignored. relatedNovelBookId carries progressBookId, startProgress carries the stored
            // ttsProgressRate, and filterByPelneFen comes from the book's filteredByPelneFen.
            GlobalPlayInfoRecorder.ListenerProgress listenerProgress = new GlobalPlayInfoRecorder.ListenerProgress(playBookId, live, bookProgress.chapterId, bookProgress.chapterIndex, bookProgress.ttsProgressRate, bookProgress.coverUrl, progressBookId, bookProgress.bookName, null, queryBook != null ? queryBook.filteredByPelneFen : false, 256);
            emitter.onSuccess(listenerProgress);
        } else {
            StringBuilder builder3 = new StringBuilder("not found Book,bid=");
            builder3.append(this.bookId);
            builder3.append(", BookType=LISTEN");
            RuntimeException runtimeException2 = new RuntimeException(builder3.toString());
            emitter.onError(runtimeException2);
        }
    }
}
