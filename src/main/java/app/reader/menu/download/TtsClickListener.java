/*
 * Click listener for the reader menu's listen button, which starts text-to-speech playback or
 * shows why it cannot. It first runs the controller's top-button callback, then branches on the
 * ordinal of the controller's TTS availability state. For ordinal 0 it gathers the current
 * chapter, read progress and book metadata, and asks the audio service to play that chapter with a
 * TtsPlayCallback. It then sets the playlist's entry source and autoplay and attaches the TTS
 * panel. Ordinals 1 and 3 show a tip and report matching audio events, and every audio object is
 * fetched fresh from ServiceLocator and null-checked.
 */
package app.reader.menu.download;

import android.text.TextUtils;
import android.view.View;

import app.audio.AudioPlayInfo;
import reader.audio.AudioPlayer;
import reader.audio.AudioService;
import app.audio.model.TtsAvailabilityState;
import app.audio.model.TtsEventReporter;
import app.core.business.feature.FeatureRegistry;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.player.callback.AppUtils;
import app.reader.bookdetail.BookDetailPageLineModel;
import app.reader.layout.ReaderViewUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.widget.scheme.ServiceLocator;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2;

import ebooks.reader.mytopia.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TtsClickListener implements View.OnClickListener {
    public final TtsMenuController controller;

    public TtsClickListener(TtsMenuController ttsMenuController) {
        this.controller = ttsMenuController;
    }

    @Override
    public final void onClick(View view) {
        String genre;
        // Runs before any availability check, so it fires even when ttsInfo is null and nothing
        // else happens.
        this.controller.ttsTopButtonOnClick.invoke();
        TtsMenuController ttsMenuController = this.controller;
        TtsAvailabilityState ttsAvailabilityState = ttsMenuController.ttsInfo;
        if (ttsAvailabilityState != null) {
            int ordinal = ttsAvailabilityState.ttsAvailability.ordinal();
            // Starts true and is cleared only when the session's current chapter key equals the
            // chapter about to play.
            boolean hasChangeChapter = true;
            if (ordinal == 0) {
                TtsAvailabilityState ttsAvailabilityState2 = ttsMenuController.ttsInfo;
                // Playback is attempted only when the registry's reporter is enabled; otherwise
                // the branch goes straight to the onNormalClick report below.
                if (ttsAvailabilityState2 != null && FeatureRegistry.instance.getReporter().isEnabled()) {
                    // On the last readable page a toast is shown and no playback starts.
                    if (ReaderViewUtils.isLastReadablePage(ttsMenuController.readerContext, ttsMenuController.framePager)) {
                        ToastUtils.showResToast(R.string.read_listen_fromthispage_end);
                    } else {
                        // The progress pair holds the chapter id first and a float progress
                        // second; a null or empty id ends the attempt with an error log.
                        Pair readProgress = ReaderViewUtils.calculateReadProgress(ttsMenuController.readerContext);
                        String chapterId = (String) readProgress.getFirst();
                        float progress = ((Number) readProgress.getSecond()).floatValue();
                        if (chapterId == null || TextUtils.isEmpty(chapterId)) {
                            LogUtils2.errorLogAlt("ReaderMenuTtsLogic", "no chapter id ");
                        } else {
                            ApiBookInfo apiBookInfo = ReaderViewUtils.getBookProvider(ttsMenuController.readerContext).getApiBookInfo();
                            Integer genreType = null;
                            if (!(apiBookInfo == null || (genre = apiBookInfo.genre) == null)) {
                                // genreType stays null when the book info or its genre is missing;
                                // otherwise parseUserType parses the genre string.
                                genreType = AppUtilsKt.parseUserType(genre);
                            }
                            String bookId = ReaderViewUtils.getBookProvider(ttsMenuController.readerContext).bookId;
                            String bookName = apiBookInfo != null ? apiBookInfo.name : null;
                            String author = apiBookInfo != null ? apiBookInfo.author : null;
                            String thumbUrl = apiBookInfo != null ? apiBookInfo.thumbUrl : null;
                            String language = apiBookInfo != null ? apiBookInfo.language : null;
                            List<Catalog> catalogs = ttsMenuController.readerClient.readingStats.getCatalogList();
                            ShowCreationStatusV2 showCreationStatus;
                            String otherScene;
                            // otherScene is taken from the creation status only when both the book
                            // info and its show-creation status exist.
                            if (apiBookInfo != null && (showCreationStatus = AppUtils.getShowCreationStatus(apiBookInfo)) != null) {
                                otherScene = showCreationStatus.otherScene;
                            } else {
                                otherScene = null;
                            }
                            String creationStatus = apiBookInfo != null ? apiBookInfo.creationStatus : null;
                            String sourceBookId = ReaderViewUtils.getBookProvider(ttsMenuController.readerContext).bookId;
                            // bookId and sourceBookId both come from the book provider's bookId,
                            // so they are equal here.
                            AudioService.BookData2 bookData2 = new AudioService.BookData2(bookId, bookName, author, thumbUrl, language, genreType, catalogs, otherScene, creationStatus, sourceBookId, null, null, 3072);
                            String coverUrl = apiBookInfo != null ? apiBookInfo.thumbUrl : null;
                            // areEqual is null-safe. For example, session key c7 with chapterId c7
                            // gives hasChangeChapter false, while c7 with c8 leaves it true.
                            if (Intrinsics.areEqual(ttsMenuController.readerSession.chapterKey, chapterId)) {
                                hasChangeChapter = false;
                            }
                            LogUtils2.infoLogAlt("ReaderMenuTtsLogic", "hasChangeChapter: " + hasChangeChapter);
                            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                            AudioPlayInfo playInfo = ServiceLocator.getService(IAudio.class).getPlayInfo();
                            if (playInfo != null) {
                                // Both notifications run before playChapter, and each is skipped
                                // when the service returns null.
                                playInfo.onChapterChange(ttsMenuController.readerSession.logger);
                            }
                            TtsEventReporter playConfig = ServiceLocator.getService(IAudio.class).getPlayConfig();
                            if (playConfig != null) {
                                playConfig.onReaderTtsClick(hasChangeChapter);
                            }
                            // The chapter's index in the reading stats' catalog is passed along
                            // with the progress.
                            int indexOfChapter = ttsMenuController.readerClient.readingStats.indexOfChapter(chapterId);
                            // The callback receives the read progress in the slot it names speed
                            // and the cover URL as paramD.
                            ServiceLocator.getService(IAudio.class).playChapter(bookData2, chapterId, indexOfChapter, progress, coverUrl, new TtsPlayCallback(bookData2, ttsMenuController, chapterId, progress, coverUrl));
                            String enterFrom;
                            // A true hasTts selects the fixed source in_reader_listener_guide, the
                            // same value MenuTipsBusiness reports as popup_type. Otherwise the
                            // current play info's source tag is used, falling back to an empty
                            // string when the play info or its tag is null.
                            if (ttsMenuController.hasTts) {
                                enterFrom = "in_reader_listener_guide";
                            } else {
                                AudioPlayInfo playInfo2 = ServiceLocator.getService(IAudio.class).getPlayInfo();
                                if (playInfo2 != null) {
                                    enterFrom = playInfo2.getSourceTag();
                                    if (enterFrom == null) {
                                        enterFrom = "";
                                    }
                                } else {
                                    enterFrom = "";
                                }
                            }
                            AudioPlayer playList = ServiceLocator.getService(IAudio.class).getPlayList();
                            if (playList != null) {
                                playList.setEnterFrom(enterFrom);
                            }
                            AudioPlayer playList2 = ServiceLocator.getService(IAudio.class).getPlayList();
                            if (playList2 != null) {
                                playList2.setAutoPlay(true);
                            }
                            // The panel is attached only on this successful path, after the
                            // playlist is configured.
                            ttsMenuController.attachTtsPanel();
                        }
                    }
                }
                // Reached on every ordinal-0 click, whether playback started, a toast was shown or
                // the chapter id was missing.
                ServiceLocator serviceLocator2 = ServiceLocator.INSTANCE;
                AudioPlayInfo playInfo3 = ServiceLocator.getService(IAudio.class).getPlayInfo();
                if (playInfo3 != null) {
                    playInfo3.onNormalClick(ttsMenuController.bookId, ttsMenuController.readerClient.pageManager.getCurrentPage() instanceof BookDetailPageLineModel);
                }
            } else if (ordinal == 1) {
                // Shows the tip with the no-audio string, then reports the no-audio entry with the
                // detail-page flag and the done event.
                TtsMenuController.showTtsTip(ttsMenuController, R.string.audio_reader_listenentrance_enter_fail_toast_noaudio);
                ServiceLocator serviceLocator3 = ServiceLocator.INSTANCE;
                AudioPlayInfo playInfo4 = ServiceLocator.getService(IAudio.class).getPlayInfo();
                if (playInfo4 != null) {
                    playInfo4.onNoAudioEnter(ttsMenuController.bookId, ttsMenuController.readerClient.pageManager.getCurrentPage() instanceof BookDetailPageLineModel);
                }
                AudioPlayInfo playInfo5 = ServiceLocator.getService(IAudio.class).getPlayInfo();
                if (playInfo5 != null) {
                    playInfo5.onNoAudioDone();
                }
            } else if (ordinal != 3) {
                LogUtils2.errorLogAlt("ReaderMenuTtsLogic", "tts onclick should not be here:" + ttsAvailabilityState.ttsAvailability);
            } else {
                TtsMenuController.showTtsTip(ttsMenuController, R.string.audio_reader_listenentrance_enter_fail_toast_offshelf);
                ServiceLocator serviceLocator4 = ServiceLocator.INSTANCE;
                AudioPlayInfo playInfo6 = ServiceLocator.getService(IAudio.class).getPlayInfo();
                if (playInfo6 != null) {
                    playInfo6.onOffShelfEnter(ttsMenuController.bookId, ttsMenuController.readerClient.pageManager.getCurrentPage() instanceof BookDetailPageLineModel);
                }
                AudioPlayInfo playInfo7 = ServiceLocator.getService(IAudio.class).getPlayInfo();
                if (playInfo7 != null) {
                    playInfo7.onOffShelfDone();
                }
            }
        }
    }
}
