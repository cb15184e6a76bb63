/*
 * Handles a tone choice in the audio page's voice setting dialog. A tone with isRelatedNovel set
 * moves playback to that live-audio book, fetching any of the live and novel catalogs that are not
 * cached before the switch action runs. Any other tone moves to TTS. From a non-live book this
 * restarts the novel at the same chapter progress; from live audio it maps the chapter to its
 * related novel chapter first. Both switches report through callbacks that share a loading dialog
 * reference. The dialog is then dismissed and two click events are reported with the page's book
 * and chapter ids.
 */
package app.audio.player.listener;

import analytics.event.Params;
import app.audio.livecatalog.CatalogFetchErrorHandler;
import app.audio.livecatalog.CatalogFetchSuccessHandler;
import app.audio.livecatalog.CatalogZipper;
import app.audio.livecatalog.LiveSwitchCatalogListener;
import app.audio.livecatalog.SwitchToLiveAudioAction;
import app.audio.livecatalog.SwitchToTtsAction;
import app.audio.livecatalog.SwitchToTtsListener;
import app.audio.manager.AudioConfigManager;
import app.audio.manager.AudioDataManager;
import app.audio.model.AudioBookInfo;
import app.audio.model.AudioItemBase;
import app.audio.monitor.PlayChainTraceMonitor;
import app.audio.playback.AudioPopupCallback;
import app.audio.playback.AudioSdkManager;
import app.audio.playback.SwitchToTtsCallback;
import app.audio.speed.VoiceSettingDialog;
import app.book.data.BookDataRepository;
import app.book.model.BookCategory;
import app.common.ui.dialog.LoadingDialog2;
import app.common.ui.dialog.QueueDialog;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.play.manager.PlayManager;
import app.player.callback.AppUtils;
import app.report2.ReportManager;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;
import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.Objects;

import reader.audio.util.AudioUtils;

public final class ToneSelectListener implements VoiceSettingDialog.ToneSelectListener {
    public final AudioPlayFragment fragment;

    public ToneSelectListener(AudioPlayFragment audioPlayFragment) {
        this.fragment = audioPlayFragment;
    }

    @Override
    public boolean onToneSelected(QueueDialog queueDialog, int index, AudioItemBase audioItemBase) {
        Intrinsics.checkNotNullParameter(queueDialog, "dialog");
        Intrinsics.checkNotNullParameter(audioItemBase, "currentTone");
        // A disabled tone shows a toast and returns false, which leaves the dialog open and
        // reports nothing.
        if (!audioItemBase.isEnabled) {
            ToastUtils.showResToast(R.string.read_audio_book_popup_01);
            return false;
        }
        // Picking the related-novel tone while live audio already plays only resumes playback and
        // closes the dialog. No switch, speed copy or report happens.
        if (audioItemBase.isRelatedNovel && AudioDataManager.getInstance().isLiveAudio()) {
            AudioSdkManager.instance.resume();
            queueDialog.dismiss();
            return true;
        }
        PlayChainTraceMonitor monitorInstance = PlayChainTraceMonitor.getInstance();
        // Timing starts only once the tone will actually be switched, after the two early exits
        // above.
        monitorInstance.startMonitor("click_change_tone_duration");
        // The current speed is the entry of AudioConfigManager.toneIds at the fragment's
        // speedIndex. It is copied to the target book only when that book differs from the page's
        // book and has a different saved speed. For example, a speed of 3 here with 2 saved for
        // the new book stores 3.
        int intValue = ((Number) AudioConfigManager.toneIds.get(this.fragment.speedIndex)).intValue();
        if (!Intrinsics.areEqual(audioItemBase.bookId, this.fragment.bookId)
                && AudioConfigManager.getInstance().getOrCreateConfig(audioItemBase.bookId).getSpeed() != intValue) {
            AudioConfigManager.getInstance().saveSpeed(audioItemBase.bookId, intValue);
        }
        AudioSdkManager audioSdkManager = AudioSdkManager.instance;
        Intrinsics.checkNotNullParameter(audioItemBase, "toneInfo");
        AudioSdkManager.logger.log(4, "switchTone > isLiveAudio=" + audioItemBase.isRelatedNovel + " bookId=" + audioItemBase.bookId + " toneId: " + audioItemBase.priority);
        if (audioItemBase.isRelatedNovel) {
            Ref.ObjectRef<LoadingDialog2> loadingDialogRef = new Ref.ObjectRef<>();
            GlobalPlayManager manager = GlobalPlayManager.getInstance();
            String curChapterId = audioSdkManager.getCurrentItemId();
            int playPosition = audioSdkManager.getPosition();
            AudioPopupCallback callback = new AudioPopupCallback(loadingDialogRef);
            Objects.requireNonNull(manager);
            Intrinsics.checkNotNullParameter(audioItemBase, "switchToneInfo");
            Intrinsics.checkNotNullParameter(curChapterId, "curChapterId");
            // With no current audio book there is nothing to switch from. The callback is told of
            // failure, and only the dialog close and the reports below still run.
            if (AudioDataManager.getCurrentAudioBookInfo$default(AudioDataManager.getInstance(), null, 1) == null) {
                LogUtils2.errorLogAlt("Audio-Live", "switchToLiveAudio err > currentAudioBookInfo == null!");
                AppUtils.notifyFailed$default(callback, 0, 1, null);
            } else {
                AudioBookInfo audioBookInfo = AudioDataManager.getCurrentAudioBookInfo$default(AudioDataManager.getInstance(), null, 1);
                if (audioBookInfo != null) {
                    // The callback learns of the start before any catalog is fetched or the switch
                    // action runs.
                    callback.onSwitchStarted();
                    String liveAudioBookId = audioItemBase.bookId;
                    // The novel side of the pair is the list PlayManager is playing now, not a
                    // field of the chosen tone.
                    String novelBookId = ((PlayManager) PlayManager.getInstance()).getCurrentListId();
                    Intrinsics.checkNotNullExpressionValue(novelBookId, "getInstance().currentListId");
                    List<Catalog> liveCatalog = AudioDataManager.getInstance().getCachedCatalog(liveAudioBookId);
                    SwitchToLiveAudioAction switchAction = new SwitchToLiveAudioAction(liveAudioBookId, curChapterId, callback, playPosition, audioBookInfo, audioItemBase, manager);
                    // The direct path needs both cached catalogs to be non-empty. Then
                    // switchAction receives the cached live catalog without any request.
                    boolean hasLiveCatalog = liveCatalog != null && !liveCatalog.isEmpty();
                    boolean catalogsReady = false;
                    if (hasLiveCatalog) {
                        List<Catalog> novelCatalog = AudioDataManager.getInstance().getCachedCatalog(novelBookId);
                        catalogsReady = novelCatalog != null && !novelCatalog.isEmpty();
                    }
                    if (catalogsReady) {
                        switchAction.invoke(liveCatalog);
                    } else {
                        LogUtils2.infoLogAlt("Audio-Live", "switchToLiveAudio > liveAudioBid:" + liveAudioBookId + ", novelBookId: " + novelBookId + " relatedCatalog is empty, request catalog...");
                        // Which fetch runs depends on what is cached. If neither is cached, both
                        // are fetched together. If the live catalog is missing but the novel one
                        // is cached, only the live one is requested. If the live one is cached but
                        // the novel one is missing, only the novel one is requested. Every result
                        // goes to catalogListener, which holds switchAction, the cached live list
                        // and the callback.
                        LiveSwitchCatalogListener catalogListener = new LiveSwitchCatalogListener(novelBookId, switchAction, liveCatalog, callback);
                        boolean bothCatalogsMissing = false;
                        if (!hasLiveCatalog) {
                            List<Catalog> novelCatalog = AudioDataManager.getInstance().getCachedCatalog(novelBookId);
                            bothCatalogsMissing = novelCatalog == null || novelCatalog.isEmpty();
                        }
                        if (bothCatalogsMissing) {
                            // Neither catalog is cached: fetch both and combine them
                            LogUtils2.infoLogAlt("Audio-Live", "switchToLiveAudio > request liveAudioBid:" + liveAudioBookId + ", novelBookId: " + novelBookId + " catalog");
                            // Both requests run on the io scheduler, and CatalogZipper combines
                            // them only after both succeed. The handlers are called on the main
                            // thread. If either request fails, the zipped stream fails and the
                            // error handler receives both ids.
                            Observable.zip(BookDataRepository.getInstance().getCatalog(liveAudioBookId).toObservable(), BookDataRepository.getInstance().getCatalog(novelBookId).toObservable(), CatalogZipper.INSTANCE)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CatalogFetchSuccessHandler(liveAudioBookId, novelBookId, catalogListener), new CatalogFetchErrorHandler(liveAudioBookId, novelBookId, catalogListener));
                        } else if (!hasLiveCatalog) {
                            LogUtils2.infoLogAlt("Audio-Live", "switchToLiveAudio > request liveAudioBid:" + liveAudioBookId + " catalog");
                            manager.requestCatalog(liveAudioBookId, catalogListener);
                        } else {
                            LogUtils2.infoLogAlt("Audio-Live", "switchToLiveAudio > request novelBookId: " + novelBookId + " catalog");
                            manager.requestCatalog(novelBookId, catalogListener);
                        }
                    }
                }
            }
        } else {
            String toneBookId = audioItemBase.bookId;
            Ref.ObjectRef<LoadingDialog2> loadingDialogRef = new Ref.ObjectRef<>();
            GlobalPlayManager manager = GlobalPlayManager.getInstance();
            String curChapterId = audioSdkManager.getCurrentItemId();
            int playPosition = audioSdkManager.getPosition();
            SwitchToTtsCallback callback = new SwitchToTtsCallback(toneBookId, loadingDialogRef);
            Objects.requireNonNull(manager);
            Intrinsics.checkNotNullParameter(audioItemBase, "switchToneInfo");
            Intrinsics.checkNotNullParameter(curChapterId, "curChapterId");
            // Same failure path as the live branch when there is no current audio book.
            if (AudioDataManager.getCurrentAudioBookInfo$default(AudioDataManager.getInstance(), null, 1) == null) {
                AppUtils.notifyFailed$default(callback, 0, 1, null);
            } else {
                AudioBookInfo audioBookInfo = AudioDataManager.getCurrentAudioBookInfo$default(AudioDataManager.getInstance(), null, 1);
                if (audioBookInfo != null) {
                    String targetBookId = audioItemBase.bookId;
                    // When the current book is not live audio, the novel restarts under the chosen
                    // tone at the same point. The play position in the current chapter is turned
                    // into a chapter progress using the book's duration info. startPlay then gets
                    // the same chapter id, the tone's priority and that progress.
                    if (!audioBookInfo.isLiveAudio()) {
                        String currentBookId = audioBookInfo.bookId;
                        float progress = AudioUtils.getChapterProgress(currentBookId, curChapterId, AudioUtils.getDurationInfo(currentBookId), playPosition);
                        manager.startPlay(targetBookId, BookCategory.NOVEL.getValue(), null, curChapterId, audioItemBase.priority, progress);
                        callback.onSwitchStarted();
                    } else {
                        // From live audio, the current chapter id belongs to the live book, so it
                        // is mapped to the novel chapter it relates to.
                        String relatedChapterId = AudioDataManager.getInstance().getRelatedNovelChapterId(targetBookId, curChapterId);
                        LogUtils2.infoLogAlt("Audio-Live", "switchToTts > relatedNovelChapterId=" + relatedChapterId);
                        callback.onSwitchStarted();
                        SwitchToTtsAction switchAction = new SwitchToTtsAction(audioBookInfo, curChapterId, playPosition, targetBookId, manager, audioItemBase, callback);
                        // A null or empty mapping leads to a catalog request for the tone's book,
                        // whose result goes to SwitchToTtsListener holding switchAction and the
                        // callback. Otherwise the action runs at once with the mapped chapter id.
                        if (relatedChapterId == null || relatedChapterId.length() == 0) {
                            LogUtils2.infoLogAlt("Audio-Live", "switchToTts > not find related chapter, need request catalog, relatedNovelChapterId=" + relatedChapterId);
                            manager.requestCatalog(audioItemBase.bookId, new SwitchToTtsListener(targetBookId, curChapterId, switchAction, callback));
                        } else {
                            LogUtils2.infoLogAlt("Audio-Live", "switchToTts > relatedNovelChapterId=" + relatedChapterId);
                            switchAction.invoke(relatedChapterId);
                        }
                    }
                }
            }
        }
        // Every path past the early exits reaches this point, including the failure paths. The
        // dialog therefore closes and both events are reported even when no switch started.
        queueDialog.dismiss();
        AudioPlayFragment audioPlayFragment = this.fragment;
        // The reports use the page's book and chapter ids, not the chosen tone's book id.
        String bookId = audioPlayFragment.bookId;
        String chapterId = audioPlayFragment.chapterId;
        Intrinsics.checkNotNullParameter("tone", "position");
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("group_id", chapterId);
        params.put("clicked_content", "tone");
        ReportManager.onReport("click_player", params);
        AudioPlayFragment audioPlayFragment2 = this.fragment;
        String configBookId = audioPlayFragment2.bookId;
        String configChapterId = audioPlayFragment2.chapterId;
        // selected_mode carries the tone's priority as text. It is the same value passed to
        // startPlay and logged as toneId.
        String selectMode = String.valueOf(audioItemBase.priority);
        if (selectMode == null) {
            selectMode = "";
        }
        Intrinsics.checkNotNullParameter("tone", "position");
        Intrinsics.checkNotNullParameter(selectMode, "selectMode");
        Params params2 = new Params();
        params2.put("book_id", configBookId);
        params2.put("group_id", configChapterId);
        params2.put("clicked_content", "tone");
        params2.put("selected_mode", selectMode);
        ReportManager.onReport("click_player_config", params2);
        return true;
    }
}
