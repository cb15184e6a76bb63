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

/**
 * Resolves the stored listen progress for bookId and emits either one ListenerProgress or an
 * error.
 */
public final class BookProgressEmitter<T> implements SingleOnSubscribe<GlobalPlayInfoRecorder.ListenerProgress> {
    public final String bookId;
    public final GlobalPlayInfoRecorder recorder;
    public final boolean skipLiveCheck;

    public BookProgressEmitter(boolean z2, GlobalPlayInfoRecorder globalPlayInfoRecorder, String str) {
        this.skipLiveCheck = z2;
        this.recorder = globalPlayInfoRecorder;
        this.bookId = str;
    }

    @Override
    public final void subscribe(SingleEmitter<GlobalPlayInfoRecorder.ListenerProgress> yVar) {
        String str;
        String str2;
        String playBookId;
        BookProgress bookProgress;
        boolean z4;
        Intrinsics.checkNotNullParameter(yVar, "it");
        if (!this.skipLiveCheck) {
            GlobalPlayInfoRecorder globalPlayInfoRecorder = this.recorder;
            String str4 = this.bookId;
            Objects.requireNonNull(globalPlayInfoRecorder);
            // Users of the audio genre never trigger the live-audio sync from here.
            if (ServiceLocator.getService(IUg.class).getUgInfo().isAudioGenreUser()) {
                LogUtils2.infoLogAlt("Audio-Live", "is audio genre user");
            } else {
                LiveAudioSyncConfig.Companion companion = LiveAudioSyncConfig.Companion;
                if (LiveAudioSyncConfig.audioSyncIds.contains(str4)) {
                    LogUtils2.infoLogAlt("Audio-Live", str4 + " is in audioBookList!");
                    if (LiveAudioSyncConfig.hasExposeLibra) {
                        LogUtils2.infoLogAlt("Audio-Live", "hasExposeLibra, expose again!");
                        companion.shouldSync(true);
                    } else {
                        boolean z2 = LiveAudioSyncConfig.hasListenSheet;
                        LogUtils2.infoLogAlt("Audio-Live", "hasJudgeListen: " + z2);
                        // The flag is set and persisted before the scan, so the scan runs only
                        // while "has_listen_sheet" is still unset. Sync starts only if no listen
                        // progress in the list belongs to audioSyncIds.
                        if (!z2) {
                            LiveAudioSyncConfig.hasListenSheet = true;
                            LiveAudioSyncConfig.libraCache.edit().putBoolean("has_listen_sheet", true).apply();
                            Iterator<BookProgress> it = ReadProgressRepository.queryProgressList$default(ReadProgressRepository.getInstance(), null, BookKind.LISTEN, 1).iterator();
                            boolean z = false;
                            while (it.hasNext()) {
                                BookProgress next = it.next();
                                if (LiveAudioSyncConfig.audioSyncIds.contains(next.bookId)) {
                                    LogUtils2.infoLogAlt("Audio-Live", "hasListenBook in sheet: " + next.bookId);
                                    z = true;
                                    break;
                                }
                            }
                            if (!z) {
                                LogUtils2.infoLogAlt("Audio-Live", "enterLibra!");
                                LiveAudioSyncConfig.Companion.shouldSync(true);
                            }
                        }
                    }
                }
            }
        }
        String userIdString = AccountManager2.getInstance().getUserIdString();
        String str5 = this.bookId;
        DBManager.Companion companion = DBManager.Companion;
        Book queryBook = companion.queryBook(userIdString, str5);
        // A missing book is only logged here. The else branch then leaves bookProgress null, which
        // ends in the "not found Book" error.
        if (queryBook == null) {
            LogUtils2.errorLogAlt("Audio-Live", "getBookProgress failt > book not found, bookId:" + this.bookId);
        }
        if (queryBook != null) {
            String str6 = queryBook.relatedNovelId;
            // A live audio book with a non-empty relatedNovelId keeps its progress under that
            // novel id, so str becomes the id used for the progress lookup.
            z4 = queryBook.genre == BookCategory.LIVE_AUDIO.getValue() && !(str6 == null || str6.length() == 0);
            if (z4) {
                str = queryBook.relatedNovelId;
                str2 = "book.relatedNovelId";
            } else {
                str = queryBook.bookId;
                str2 = "book.bookId";
            }
            Intrinsics.checkNotNullExpressionValue(str, str2);
            String str3 = queryBook.ttsAvailability;
            // Null or empty ttsAvailability passes. Any other value must equal the Available
            // value, or the stream fails.
            if (AppUtilsKt.isStatusThreeOrTwo(queryBook.bookStatus) || !(str3 == null || str3.length() == 0 || Intrinsics.areEqual(queryBook.ttsAvailability, String.valueOf(TtsAvailability.Available.getValue())))) {
                LogUtils2.errorLogAlt("Audio-Live", "getBookProgress fail -> book is offShelf or not support tts!, bookStatus: " + queryBook.bookStatus);
                StringBuilder builder = new StringBuilder("book illegal, bookStatus: ");
                builder.append(queryBook.bookStatus);
                builder.append(", ttsAvailable: ");
                builder.append(queryBook.ttsAvailability);
                IllegalStateException illegalStateException = new IllegalStateException(builder.toString());
                ((io.reactivex.SingleEmitter) yVar).onError(illegalStateException);
                return;
            }
            BookProgress queryProgress = companion.queryProgress(userIdString, str, BookKind.LISTEN);
            Objects.requireNonNull(this.recorder);
            // Progress counts only when bookId, chapterId and coverUrl are all non-empty.
            boolean z5 = queryProgress != null
                    && !(queryProgress.bookId == null || queryProgress.bookId.length() == 0)
                    && !(queryProgress.chapterId == null || queryProgress.chapterId.length() == 0)
                    && !(queryProgress.coverUrl == null || queryProgress.coverUrl.length() == 0);
            if (!z5) {
                LogUtils2.errorLogAlt("Audio-Live", "getBookProgress failt > progress illegal, bookId:" + this.bookId + " chapterId:" + (queryProgress != null ? queryProgress.chapterId : null) + " coverUrl:" + (queryProgress != null ? queryProgress.coverUrl : null));
                StringBuilder builder2 = new StringBuilder("progress illegal, bookId:");
                builder2.append(this.bookId);
                builder2.append(" chapterId:");
                builder2.append(queryProgress != null ? queryProgress.chapterId : null);
                builder2.append(" coverUrl:");
                builder2.append(queryProgress != null ? queryProgress.coverUrl : null);
                RuntimeException runtimeException = new RuntimeException(builder2.toString());
                ((io.reactivex.SingleEmitter) yVar).onError(runtimeException);
                return;
            }
            bookProgress = queryProgress;
            // A stored live audio id takes over as the id to play; the resolved id becomes the related one
            String str8 = queryProgress.lastPlayLiveAudioId;
            // Live with a stored id plays the stored id. Live without one plays the novel id and
            // is treated as not live. Not live with a stored id plays that id as live; null or
            // empty counts as absent in this case.
            if (z4) {
                if (!(str8 == null || str8.length() == 0)) {
                    playBookId = str8;
                } else {
                    playBookId = str;
                    z4 = false;
                }
            } else if (!TextUtils.isEmpty(str8)) {
                playBookId = str8;
                z4 = true;
            } else {
                playBookId = this.bookId;
            }
        } else {
            str = "";
            bookProgress = null;
            playBookId = this.bookId;
            z4 = false;
        }
        if (bookProgress != null) {
            GlobalPlayInfoRecorder globalPlayInfoRecorder2 = this.recorder;
            String str9 = this.bookId;
            Objects.requireNonNull(globalPlayInfoRecorder2);
            // Config is loaded for the id to play, then for bookId and the resolved id when each
            // differs. Example: play "L", bookId "B", resolved "N" gives three loads; if all are
            // equal, there is one.
            AudioConfigManager.getInstance().loadConfig(playBookId);
            if (!Intrinsics.areEqual(playBookId, str9)) {
                AudioConfigManager.getInstance().loadConfig(str9);
            }
            if (!TextUtils.isEmpty(str) && !Intrinsics.areEqual(str, playBookId) && !Intrinsics.areEqual(str, str9)) {
                AudioConfigManager.getInstance().loadConfig(str);
            }
            // Bit 256 sets chapterName to "". The resolved id becomes relatedNovelBookId.
            GlobalPlayInfoRecorder.ListenerProgress listenerProgress = new GlobalPlayInfoRecorder.ListenerProgress(playBookId, z4, bookProgress.chapterId, bookProgress.chapterIndex, bookProgress.ttsProgressRate, bookProgress.coverUrl, str, bookProgress.bookName, null, queryBook != null ? queryBook.filteredByPelneFen : false, 256);
            ((io.reactivex.SingleEmitter) yVar).onSuccess(listenerProgress);
        } else {
            StringBuilder builder3 = new StringBuilder("not found Book,bid=");
            builder3.append(this.bookId);
            builder3.append(", BookType=LISTEN");
            RuntimeException runtimeException2 = new RuntimeException(builder3.toString());
            ((io.reactivex.SingleEmitter) yVar).onError(runtimeException2);
        }
    }
}
