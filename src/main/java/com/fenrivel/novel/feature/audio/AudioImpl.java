/*
 * Implements the audio entry point by forwarding most queries to shared singletons: the audio SDK
 * manager, the data manager, the time manager and the trace monitor. startPlay and playChapter
 * both first load the stored listen progress for a book asynchronously, then, on the main thread,
 * update the listen book held by the player service. startPlay then opens the player page at the
 * stored progress, or at zero if the lookup fails. playChapter switches to live-audio sync, and
 * runs a caller-supplied TTS callback when no play info can be built or any step fails. The nested
 * data class carries the progress and catalog pair from the mapping stage to the success consumer.
 */
package com.fenrivel.novel.feature.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.activity.ActivityRecordManager;
import reader.audio.AudioPlaybackChecker;
import reader.audio.AudioPlayer;
import reader.audio.AudioSdkListener;
import reader.audio.AudioService;
import reader.audio.AudioEntranceTracker;
import app.audio.launcher.AudioPlayerLauncher;
import app.audio.listener.AudioEventDispatcher;
import app.audio.livecatalog.GlobalPlayInfoRecorder;
import app.audio.manager.AudioConfigManager;
import app.audio.manager.AudioDataManager;
import app.audio.model.TtsEventReporter;
import app.audio.monitor.MonitorStage;
import app.audio.monitor.PlayChainTraceMonitor;
import app.audio.player.listener.AudioTimeManager;
import app.audio.playback.AudioSdkManager;
import app.audio.event.EventManager;
import app.audio.report.AudioEntranceTrackerImpl;
import app.book.model.BookCategory;
import app.cache4.AppContextHolder;
import app.image.LogUtils2;
import app.report2.PageRecorder;
import app.widget.scheme.ServiceLocator;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;
import com.fenrivel.novel.feature.audio.page.AudioPlayActivity;
import com.fenrivel.novel.feature.bookreader.audiosync.IAudioSyncService;
import reader.audio.util.AudioUtils;

import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AudioImpl implements IAudio {

   static {
      AppContextHolder.getInstance().getCacheDir().getAbsolutePath();
   }

   @Override
   public String getBookId() {
      return AudioSdkManager.instance.getCurrentItemId();
   }

   /**
    * Returns without doing anything when listenBook has no book id. Otherwise the page opens only
    * after the progress lookup completes, so this call returns before the activity starts;
    * chapterId is used only on the error path.
    */
   @Override
   public void startPlay(final Context context, final AudioService.BookData2 listenBook, final String chapterId, final PageRecorder enterFrom, final String incomingBookId, final String curReadChapterId, final String playEntrance, final boolean needStart, final boolean isDarkMode, final Integer requestCode, final boolean hasUpdate, final String fromUg) {
      Intrinsics.checkNotNullParameter(listenBook, "listenBook");
      Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
      Intrinsics.checkNotNullParameter(incomingBookId, "incomingBookId");
      Intrinsics.checkNotNullParameter(curReadChapterId, "curReadChapterId");
      final String bookId = listenBook.bookId;
      if (bookId == null || bookId.length() == 0) {
         return;
      }

      // Results are observed on the main thread, so both consumers below, which start an activity
      // and update the player, run there.
      GlobalPlayInfoRecorder.getListenProgress$default(GlobalPlayInfoRecorder.getInstance(), bookId, false, 2).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GlobalPlayInfoRecorder.ListenerProgress>() {
         @Override
         public void accept(final GlobalPlayInfoRecorder.ListenerProgress progress) {
            PlayChainTraceMonitor.getInstance().recordMiddleStage(MonitorStage.STAGE_START_LOAD_PAGE);
            LogUtils2.infoLogAlt("Audio-Live", "openAudioActivity > bookId:" + bookId + " isLiveAudio=" + progress.isLiveAudio + " progressBookId:" + progress.bookId + " chapterId:" + progress.chapterId + " chapterIndex:" + progress.chapterIndex + " startProgress:" + progress.startProgress);
            // Mutates the caller's listenBook. bookId is replaced by the id from the stored
            // progress, and bookType becomes LIVE_AUDIO or NOVEL according to its isLiveAudio
            // flag.
            listenBook.bookId = progress.bookId;
            listenBook.bookType = (progress.isLiveAudio ? BookCategory.LIVE_AUDIO : BookCategory.NOVEL).getValue();
            // An existing related book id is kept; the one from the progress only fills a null or
            // empty value.
            if (TextUtils.isEmpty(listenBook.relatedBookId)) {
               listenBook.relatedBookId = progress.relatedNovelBookId;
            }

            // The player is fetched through the service locator; a null player just skips the
            // update and the page still opens.
            AudioService player = ServiceLocator.getService(IAudio.class).getPlayer();
            if (player != null) {
               player.setListenBook(listenBook);
            }

            // Opens at the chapter and start progress from the stored record rather than at the
            // arguments passed in.
            openAudioActivity(context, progress.bookId, progress.chapterId, progress.startProgress, enterFrom, incomingBookId, curReadChapterId, playEntrance, needStart, isDarkMode, requestCode, hasUpdate, fromUg);
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) {
            // On lookup failure the listen book is registered unchanged, and the page opens at the
            // requested book and chapter from progress 0.
            PlayChainTraceMonitor.getInstance().recordMiddleStage(MonitorStage.STAGE_START_LOAD_PAGE);
            AudioService player = ServiceLocator.getService(IAudio.class).getPlayer();
            if (player != null) {
               player.setListenBook(listenBook);
            }

            openAudioActivity(context, bookId, chapterId, 0.0F, enterFrom, incomingBookId, curReadChapterId, playEntrance, needStart, isDarkMode, requestCode, hasUpdate, fromUg);
         }
      });
   }

   @Override
   public TtsEventReporter getPlayConfig() {
      return PlayChainTraceMonitor.getInstance();
   }

   @Override
   public boolean isPlaying() {
      return AudioSdkManager.instance.isPlaying();
   }

   @Override
   public AudioService getPlayer() {
      return AudioDataManager.getInstance();
   }

   @Override
   public AudioPlaybackChecker getController() {
      return AudioTimeManager.getInstance();
   }

   @Override
   public app.reader.biz.api.audio.AudioRecordHolder getAudioRecordHolder() {
      return app.audio.report.AudioEntranceTrackerImpl.lazyInstance.getValue();
   }

   /**
    * The passed context is only null-checked; the launcher is always given the application
    * instance.
    */
   @Override
   public void initPlayer(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      AudioPlayerLauncher.launch(BaseApplication.getInstance());
   }

   /**
    * Records trace categories about recent playback, then looks up stored progress and tries to
    * build live-audio play info for the chapter. On success it sets a new live-audio listen book
    * and starts sync; if no play info results, or any step fails, playTtsCallback runs instead.
    * chapterIndex and playSource only feed the play-info builder and the logs.
    */
   @Override
   public void playChapter(final AudioService.BookData2 listenBook, final String chapterId, final int chapterIndex, final float progress, final String playSource, final Function0<Unit> playTtsCallback) {
      Intrinsics.checkNotNullParameter(listenBook, "listenBook");
      Intrinsics.checkNotNullParameter(chapterId, "chapterId");
      Intrinsics.checkNotNullParameter(playTtsCallback, "playTtsCallback");
      final String bookId = listenBook.bookId;
      int compareDay = AudioTimeManager.getInstance().getAudioPlayCompareDay();
      // compareDay is bucketed into three flags, and a negative value clears all of them. Example:
      // 3 gives in_1day 0, in_3day 1 and in_7day 1, while 0 or 1 gives 1 for all three.
      PlayChainTraceMonitor.getInstance().putCategory("has_audio_play_in_1day", compareDay >= 0 && compareDay < 2 ? "1" : "0");
      PlayChainTraceMonitor.getInstance().putCategory("has_audio_play_in_3day", compareDay >= 0 && compareDay < 4 ? "1" : "0");
      PlayChainTraceMonitor.getInstance().putCategory("has_audio_play_in_7day", compareDay >= 0 && compareDay < 8 ? "1" : "0");
      PlayChainTraceMonitor.getInstance().putCategory("history_audio_duration", String.valueOf(AudioTimeManager.getInstance().getReadDuration()));
      PlayChainTraceMonitor.getInstance().putCategory("has_audio_play", GlobalPlayManager.getInstance().isManagerActive ? "1" : "0");
      AudioSdkManager sdkManager = AudioSdkManager.instance;
      // 1 when the SDK is either playing or loading, 0 only when it is doing neither.
      PlayChainTraceMonitor.getInstance().putCategory("is_audio_playing_or_loading", !sdkManager.isPlaying() && !sdkManager.isLoading() ? "0" : "1");
      LogUtils2.infoLogAlt("Audio-Live", "tryPlayFromChapter > bookId" + bookId + " chapterId" + chapterId + " chapterIndex" + chapterIndex + " progress:" + progress);
      EventManager.getTracker().report("reader");
      // The mapping step runs on whatever thread the lookup emits on; only the subscribers below
      // are moved to the main thread.
      GlobalPlayInfoRecorder.getListenProgress$default(GlobalPlayInfoRecorder.getInstance(), bookId, false, 2).flatMap(new Function<GlobalPlayInfoRecorder.ListenerProgress, SingleJust<GetBookProgressFlatMapData>>() {
         @Override
         public SingleJust<GetBookProgressFlatMapData> apply(GlobalPlayInfoRecorder.ListenerProgress listenProgress) {
            Intrinsics.checkNotNullParameter(listenProgress, "it");
            GetBookProgressFlatMapData flatMapData = AudioUtils.createPlayInfoFromChapter(listenProgress, bookId, chapterIndex, playSource);
            // Ids from the built play info take precedence; the method's own bookId and chapterId
            // are the fallback when the info or its fields are null.
            String resolvedBookId;
            if (flatMapData == null || flatMapData.listenProgress == null || flatMapData.listenProgress.bookId == null) {
               resolvedBookId = bookId;
            } else {
               resolvedBookId = flatMapData.listenProgress.bookId;
            }

            String resolvedChapterId;
            if (flatMapData == null || flatMapData.listenProgress == null || flatMapData.listenProgress.chapterId == null) {
               resolvedChapterId = chapterId;
            } else {
               resolvedChapterId = flatMapData.listenProgress.chapterId;
            }

            Set listenedChapters = AudioDataManager.getInstance().getAudioChapterSet(resolvedBookId);
            LogUtils2.infoLogAlt("Audio-Live", "is Live Audio: " + listenProgress.isLiveAudio + ", bookId: " + resolvedBookId + ", chapterId: " + resolvedChapterId + ", has listen chapter size: " + listenedChapters.size() + ", has listen chapter: " + listenedChapters.contains(resolvedChapterId));
            // These categories are recorded before the null check below, so they are set even when
            // the call falls back to TTS.
            PlayChainTraceMonitor.getInstance().putCategory("has_listen_book_before", listenedChapters.isEmpty() ? "0" : "1");
            PlayChainTraceMonitor.getInstance().putCategory("has_listen_chapter_before", listenedChapters.contains(resolvedChapterId) ? "1" : "0");
            PlayChainTraceMonitor.getInstance().putCategory("is_playing_same_book", Intrinsics.areEqual(resolvedBookId, AudioSdkManager.instance.getCurrentListId()) ? "1" : "0");
            // A null result is turned into an error, so the error consumer invokes
            // playTtsCallback; sneakyThrow lets a plain Throwable leave apply without a
            // declaration.
            if (flatMapData == null) {
               throw sneakyThrow(new Throwable("play tts"));
            }

            return new SingleJust<>(flatMapData);
         }
      }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GetBookProgressFlatMapData>() {
         @Override
         public void accept(GetBookProgressFlatMapData flatMapData) {
            GlobalPlayInfoRecorder.ListenerProgress listenProgress = flatMapData.listenProgress;
            // Builds a fresh BookData2 from listenBook's fields, so the caller's object is left
            // unchanged. Only id, type and catalogs are overridden, and the type here is always
            // LIVE_AUDIO.
            AudioService.BookData2 liveBook = new AudioService.BookData2(listenBook.bookId, listenBook.bookName, listenBook.chapterId, listenBook.chapterIndex, listenBook.startProgress, listenBook.bookType, listenBook.catalogs, listenBook.coverUrl, listenBook.chapterName, listenBook.relatedBookId, listenBook.filterByPelneFen, listenBook.playEntrance);
            liveBook.bookId = listenProgress.bookId;
            liveBook.bookType = BookCategory.LIVE_AUDIO.getValue();
            liveBook.catalogs = flatMapData.catalogs;
            AudioService player = ServiceLocator.getService(IAudio.class).getPlayer();
            if (player != null) {
               player.setListenBook(liveBook);
            }

            IAudioSyncService syncService = ServiceLocator.getService(IAudioSyncService.class);
            String progressChapterId = listenProgress.chapterId;
            // Sync needs a chapter id; a null one in the stored progress fails here with a
            // NullPointerException.
            Intrinsics.checkNotNull(progressChapterId);
            syncService.startLiveAudioSync(listenProgress.bookId, progressChapterId, listenProgress.startProgress, listenProgress.coverUrl);
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) {
            // Reached for lookup errors, for the null-result case above and for exceptions in the
            // mapping step. It logs the original arguments and falls back to TTS.
            LogUtils2.errorLogAlt("Audio-Live", "tryPlayFromChapter err:" + throwable + ", bookid:" + bookId + " chapterId:" + chapterId + " chapterIndex:" + chapterIndex);
            if (playTtsCallback != null) {
               playTtsCallback.invoke();
            }
         }
      });
   }

   @Override
   public int getChapterIndex(String bookId) {
      Intrinsics.checkNotNullParameter(bookId, "bookId");
      return AudioUtils.getPlayableDuration(bookId);
   }

   @Override
   public boolean isAudioReady() {
      return AudioSdkManager.instance.isPlaying();
   }

   @Override
   public AudioEntranceTracker getPlayInfo() {
      return AudioEntranceTrackerImpl.lazyInstance.getValue();
   }

   @Override
   public void addListener(AudioSdkListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      AudioSdkManager.instance.addListener(listener);
   }

   @Override
   public int getCurrentPosition() {
      return AudioSdkManager.instance.getPosition();
   }

   @Override
   public int getBufferedPosition() {
      // Reads the position stored in the per-book config of the current list, creating that config
      // if none exists yet.
      return AudioConfigManager.getInstance().getOrCreateConfig(AudioSdkManager.instance.getCurrentListId()).getPosition();
   }

   @Override
   public void release() {
      // Resumes a paused player before seeking, then seeks to the full duration, which moves the
      // playback position to the end.
      AudioSdkManager sdkManager = AudioSdkManager.instance;
      if (sdkManager.isPaused()) {
         sdkManager.resume();
      }

      sdkManager.seekTo(sdkManager.getDuration());
   }

   @Override
   public AudioPlayer getPlayList() {
      return GlobalPlayManager.getInstance();
   }

   @Override
   public void removeListener(AudioSdkListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Removes directly from the dispatcher's listener collection rather than through the
      // manager. It holds that collection's own lock, so the removal is serialized with any other
      // code synchronizing on it.
      AudioEventDispatcher dispatcher = AudioSdkManager.eventDispatcher;
      synchronized (dispatcher.listeners) {
         dispatcher.listeners.remove(listener);
      }
   }

   @Override
   public int getPlayMode() {
      return AudioDataManager.getInstance().getBookType();
   }

   @Override
   public void seekTo(long position, boolean resumeIfPaused) {
      // Seeking happens first. A paused player is resumed only when resumeIfPaused is true;
      // otherwise it stays paused at the new position.
      AudioSdkManager sdkManager = AudioSdkManager.instance;
      sdkManager.seekTo(position);
      if (sdkManager.isPaused() && resumeIfPaused) {
         sdkManager.resume();
      }

   }

   @Override
   public String getBookName() {
      return AudioSdkManager.instance.getCurrentListId();
   }

   @Override
   public int getDuration() {
      return 303;
   }

   /**
    * Does nothing for a null context. Closes other audio player activities before building the
    * intent, then passes every argument as a string-keyed extra.
    */
   private static void openAudioActivity(Context context, String bookId, String chapterId, float startProgress, PageRecorder enterFrom, String incomingBookId, String curReadChapterId, String playEntrance, boolean needStart, boolean isDarkMode, Integer requestCode, boolean hasUpdate, String fromUg) {
      if (context != null) {
         ActivityRecordManager.getInstance().closeOtherAudioActivities(null);
         Intent intent = new Intent(context, AudioPlayActivity.class);
         intent.putExtra("bookId", bookId);
         intent.putExtra("chapterId", chapterId);
         intent.putExtra("enter_from", enterFrom);
         intent.putExtra("incoming_book_id", incomingBookId);
         intent.putExtra("current_read_chapter_id", curReadChapterId);
         intent.putExtra("play_entrance", playEntrance);
         intent.putExtra("need_start", needStart);
         intent.putExtra("start_progress", startProgress);
         intent.putExtra("is_dark_mode", isDarkMode);
         intent.putExtra("has_update", hasUpdate);
         intent.putExtra("from_ug", fromUg);
         // A result is requested only when the context is an Activity and requestCode is non-null.
         // An Activity without a request code falls through to a plain startActivity with no extra
         // flags.
         if (context instanceof Activity && requestCode != null) {
            ((Activity) context).startActivityForResult(intent, requestCode.intValue());
         } else {
            if (!(context instanceof Activity)) {
               // FLAG_ACTIVITY_NEW_TASK, required when starting from a non-activity context
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
         }
      }

   }

   // Rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Immutable pair of stored progress and chapter catalogs, passed from the mapping step to the
    * success consumer. The constructor checks that both fields are non-null.
    */
   public static final class GetBookProgressFlatMapData {
      public final GlobalPlayInfoRecorder.ListenerProgress listenProgress;
      public final List<Catalog> catalogs;

      public GetBookProgressFlatMapData(GlobalPlayInfoRecorder.ListenerProgress listenProgress, List<Catalog> catalogs) {
         Intrinsics.checkNotNullParameter(listenProgress, "listenProgress");
         Intrinsics.checkNotNullParameter(catalogs, "catalogs");
         this.listenProgress = listenProgress;
         this.catalogs = catalogs;
      }

      @Override
      public String toString() {
         return "GetBookProgressFlatMapData(listenProgress=" + this.listenProgress + ", catalogs=" + this.catalogs + ')';
      }

      @Override
      public int hashCode() {
         // Combines the two field hashes as progress hash times 31 plus catalogs hash, consistent
         // with equals, which compares the same two fields.
         int listenProgressHash = this.listenProgress.hashCode();
         return listenProgressHash * 31 + this.catalogs.hashCode();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AudioImpl.GetBookProgressFlatMapData)) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.listenProgress, ((AudioImpl.GetBookProgressFlatMapData) other).listenProgress)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.catalogs, ((AudioImpl.GetBookProgressFlatMapData) other).catalogs);
            }
         }
      }
   }
}
