/*
 * Static front end over the PlayManager singleton for the audio pages. The play overloads pack
 * book, chapter, index, progress, config type and speed into an AudioSourceHolder and hand it to
 * playWithTryResume. pause, resume, seekTo, stop and the chapter steps act on the manager's
 * player, list and strategy directly. The state getters read PlayManager fields or static
 * PlayerListenerDispatcher fields, so nothing is cached here. Class loading registers the shared
 * listeners dispatcher with PlayManager and builds autoPlayInterceptor, which decides at the end
 * of a chapter whether the default advance runs, is blocked, or is replaced by a jump to a later
 * available chapter.
 */
package app.audio.playback;

import android.app.Application;
import android.text.TextUtils;

import reader.audio.AudioSdkListener;
import app.audio.event.EventManager;
import app.audio.listener.AudioEventDispatcher;
import app.audio.manager.AudioConfigManager;
import app.audio.manager.AudioDataManager;
import app.audio.model.AudioBookInfo;
import app.audio.model.AudioSourceHolder;
import app.audio.monitor.PlayChainTraceMonitor;
import reader.audio.util.AudioUtils;
import app.book.model.BookCategory;
import app.image.LogUtils2;
import app.image.TaggedLogger;
import player.sdk.config.PlayerSettings;
import app.play.event.EventReporter;
import app.play.manager.PlayManager;
import app.play.manager.PlayNextTask;
import app.play.manager.PlayPrevTask;
import player.intercept.AutoPlayNextInterceptor;
import player.intercept.PlayEventListener;
import player.intercept.PlayInterceptors;
import player.intercept.PlayManagerBase;
import player.intercept.PlayerListenerDispatcher;
import player.param.PlayList;
import player.param.PlayParam;
import app.play.manager.player.Player;
import player.core.tip.model.PlayTipInfo;
import app.play.service.ServiceHelper;
import app.play.service.StartServiceTask;

import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import common.collection.ItemList;
import player.util.TaskExecutor;

public final class AudioSdkManager {
  public static final AudioSdkManager INSTANCE = new AudioSdkManager();
  /** Other names callers reach the one instance by. */
  public static final AudioSdkManager instance = INSTANCE;
  public static final AudioSdkManager Instance = INSTANCE;
  /**
   * One dispatcher for the whole process: the static block adds it to PlayManager, and addListener
   * fills its playbackListeners list.
   */
  public static final AudioEventDispatcher listeners = new AudioEventDispatcher();
  /** listeners under the name the audio service reads it by. */
  public static final AudioEventDispatcher eventDispatcher = listeners;
  /** The dispatcher under the name the global player walks its listener lists by. */
  public static final AudioEventDispatcher listenerHolder = listeners;
  public static final TaggedLogger logger = new TaggedLogger("Audio-" + "AudioNewSDKManager");
  /**
   * Assigned once in the static block; true from shouldIntercept holds back the default move to
   * the next chapter, and false lets it run.
   */
  public static final AutoPlayNextInterceptor autoPlayInterceptor;

  static {
    ((PlayManager) PlayManager.getInstance()).addListener(listeners);
    autoPlayInterceptor = new AutoPlayNextInterceptor() {
      @Override
      public PlayTipInfo getTip() {
        return null;
      }

      // Checks in order: missing book info blocks the advance; a live book lets it run; a pending
      // related chapter equal to the current one blocks it; an available current chapter lets it
      // run; otherwise the preload state decides.
      @Override
      public boolean shouldIntercept() {
        // These two calls run before any branch, so the timing and the auto_play source are
        // recorded even when the default advance is left to run.
        PlayChainTraceMonitor.Companion.getInstance().startMonitor("click_change_chapter_duration");
        EventManager.Companion.getInstance().setPlaySource("auto_play");
        String curChapterId = AudioSdkManager.INSTANCE.getCurrentItemId();
        final AudioBookInfo audioBookInfo = AudioDataManager.getBookInfo(AudioDataManager
            .Companion.getInstance(), null, 1);
        // Without book info the advance is blocked.
        if (audioBookInfo == null) {
          return true;
        }
        // Live books return before the pending id is looked at, so for them
        // pendingRelatedChapterId is left set.
        if (audioBookInfo.bookType == BookCategory.LIVE_AUDIO.getValue()) {
          String whereTag = "Audio-Live";
          String message = "interceptAutoPlayNext > is liveAudio return false";
          LogUtils2.infoLogAlt(whereTag, message);
          return false;
        }
        // Objects.equals also matches when both values are null, so no current item with no
        // pending id blocks the advance as well.
        if (Objects.equals(GlobalPlayManager.getInstance().pendingRelatedChapterId,
            curChapterId)) {
          String whereTag = "Audio-Live";
          String message = "interceptAutoPlayNext > is AutoSwitchTtsItemId, not "
              + "replay next!";

          LogUtils2.infoLogAlt(whereTag, message);
          GlobalPlayManager.getInstance().pendingRelatedChapterId = null;
          return true;
        }
        // The pending id is cleared on this path as on the match path, so it affects only one
        // non-live auto advance.
        GlobalPlayManager.getInstance().pendingRelatedChapterId = null;
        // An available current chapter lets the default advance run; only an unavailable one
        // reaches the preload check.
        final boolean chapterAvailable = audioBookInfo.isChapterAvailable(curChapterId);
        if (chapterAvailable) {
          return false;
        }

        // Book info is read a second time; if that read is null, the state stays null and the
        // final return lets the advance run.
        AudioBookInfo audioBookInfo2 = AudioDataManager.getBookInfo(AudioDataManager.Companion
                .getInstance(),
            null, 1);
        Integer checkPreloadState =
            (audioBookInfo2 != null) ? audioBookInfo2.checkPreloadState(curChapterId) : null;
        // State 1003 lets the default advance run.
        if (checkPreloadState != null && checkPreloadState == 1003) {
          return false;
        }
        // State 1002 searches ahead and, on a hit, plays that chapter itself instead of the
        // default advance.
        if (checkPreloadState != null && checkPreloadState == 1002) {
          AudioBookInfo audioBookInfo3 = AudioDataManager.getBookInfo(AudioDataManager.Companion
                  .getInstance(),
              null, 1);
          // Stays empty when the book info is null, the chapter is not in the catalog, or it is
          // the last entry.
          String nextId = "";
          if (audioBookInfo3 != null) {
            // Look at the following chapters (at most 19) for the next available one
            final int indexOfChapter = audioBookInfo3.indexOfChapter(curChapterId);
            final int totalSize = audioBookInfo3.catalogs.size();
            // An index below 0 (not found) or at the last catalog entry leaves nothing to search.
            if (indexOfChapter >= 0 && indexOfChapter != totalSize - 1) {
              int i = indexOfChapter + 1;
              // For index 5 of 10 chapters the window is 6..min(9, 24) = 6..9; for index 5 of 100
              // it is 6..24, which is 19 chapters.
              int windowEnd = Math.min(totalSize - 1, indexOfChapter + 20 - 1);
              if (i <= windowEnd) {
                while (true) {
                  String chapterId = audioBookInfo3.catalogs.get(i).getChapterId();
                  boolean nextAvailable = audioBookInfo3.isChapterAvailable(chapterId);
                  if (nextAvailable) {
                    nextId = audioBookInfo3.catalogs.get(i).getChapterId();
                    break;
                  }

                  // Reaching windowEnd without a hit ends the search with nextId still empty.
                  if (i == windowEnd) {
                    break;
                  }
                  i++;
                }
              }
            }
          }
          // No available chapter in the window lets the default advance run.
          if (TextUtils.isEmpty(nextId)) {
            return false;
          }

          // The jump keeps the current list id, the current chapter index, the list's config type
          // and the book type from the first read; only playItem is set to the found chapter.
          AudioSourceHolder audioSourceHolder = new AudioSourceHolder();
          audioSourceHolder.setSourceUrl(AudioSdkManager.INSTANCE.getCurrentListId());
          audioSourceHolder.playItem = nextId;
          audioSourceHolder.chapterIndex = AudioSdkManager.INSTANCE.getCurrentChapterIndex();
          audioSourceHolder.configType =
              AudioConfigManager.Companion.getInstance()
                  .getOrCreateConfig(AudioSdkManager.INSTANCE.getCurrentListId()).getConfigType();
          audioSourceHolder.bookType = audioBookInfo.bookType;

          ((PlayManager) PlayManager.getInstance()).playWithTryResume(audioSourceHolder);
          // True here keeps the default advance from running on top of the jump just started.
          return true;
        }

        // State 1001 (nothing playable ahead) blocks the advance; any other state, or no book info
        // on the second read, lets the default advance run.
        return checkPreloadState != null
            && checkPreloadState == 1001;
      }

      @Override
      public String getName() {
        return "AudioNewSDKManager-tryPlay";
      }

      // The interceptor keeps no state, so reset has nothing to clear.
      @Override
      public void reset() {
      }
    };
  }

  // Bit 0x40 of the mask drops the start position, bit 0x80 forces needStartPlay to true.
  public static void play(
      AudioSdkManager audioSdkManager,
      String bookId,
      Integer bookType,
      String chapterId,
      int chapterIndex,
      float startProgress,
      int configType,
      Long position,
      boolean autoPlay,
      int mask) {
    // With mask 128, bit 64 is clear, so the given position is kept and needStartPlay becomes true
    // whatever autoPlay is.
    Long playPosition = (mask & 64) != 0 ? null : position;
    // needStartPlay follows autoPlay only when bit 128 is clear: mask 64 with autoPlay false gives
    // false, while mask 192 gives true.
    boolean needStartPlay = (mask & 128) != 0 ? true : autoPlay;
    // Every play starts the play-duration timer and records the latest trace event as the
    // entrance.
    audioSdkManager.trackPlayEvent();
    AudioSourceHolder audioSourceHolder = new AudioSourceHolder();
    audioSourceHolder.setSourceUrl(bookId);
    audioSourceHolder.playItem = chapterId;
    audioSourceHolder.chapterIndex = chapterIndex;
    audioSourceHolder.needStartPlay = needStartPlay;
    // With no position, the holder keeps its default playPosition.
    if (playPosition != null) {
      audioSourceHolder.playPosition = playPosition.longValue();
    }
    // startProgress goes into the playlist extras under key_start_position, apart from
    // playPosition, so a call can set both.
    Map extras = audioSourceHolder.playList.extras;
    extras.put("key_start_position", Float.valueOf(startProgress));
    audioSourceHolder.configType = configType;
    // The book's speed, as the book play strategy gives it for the chapters that follow.
    audioSourceHolder.playSpeed = AudioConfigManager.Companion.getInstance().getOrCreateConfig(bookId).getPlaySpeed();
    // A null bookType leaves the holder's default book type.
    if (bookType != null) {
      audioSourceHolder.bookType = bookType.intValue();
    }
    StringBuilder sb = new StringBuilder();
    sb.append("play, param: ");
    sb.append(audioSourceHolder);
    logger.log(4, sb.toString());
    ((PlayManager) PlayManager.getInstance()).playWithTryResume(audioSourceHolder);
  }

  /** Plays the chapter from startProgress; the player starts at once, at its default position. */
  public static void play(String bookId, Integer bookType, String chapterId, int chapterIndex, float startProgress, int configType) {
    // Mask 192 sets both bits, so the position is dropped and needStartPlay is true; the null and
    // true passed here do not change that.
    play(INSTANCE, bookId, bookType, chapterId, chapterIndex, startProgress, configType, null, true, 64 | 128);
  }

  /** play above under the name the global player calls it by. */
  public static void startPlay(String bookId, Integer bookType, String chapterId, int chapterIndex, float startProgress, int configType) {
    play(bookId, bookType, chapterId, chapterIndex, startProgress, configType);
  }

  /** startPlay with autoPlay: false leaves the player prepared but not started. */
  public static void startPlay(String bookId, Integer bookType, String chapterId, int chapterIndex, float startProgress, int configType, boolean autoPlay) {
    // Mask 64 alone drops the position but leaves the given autoPlay in force.
    play(INSTANCE, bookId, bookType, chapterId, chapterIndex, startProgress, configType, null, autoPlay, 64);
  }

  /** The tone being played, which the player keeps as its chapter index. */
  public static int getCurrentTone() {
    return getCurrentChapterIndex();
  }

  public static void addListener(AudioSdkListener listener) {
    AudioEventDispatcher audioEventDispatcher = listeners;
    // Adds under the list's lock and only when contains finds no equal listener, so registering
    // twice keeps a single entry.
    synchronized (audioEventDispatcher.playbackListeners) {
      if (!audioEventDispatcher.playbackListeners.contains(listener)) {
        audioEventDispatcher.playbackListeners.add(listener);
      }
    }
  }

  public static String getCurrentListId() {
    // The list id is the book id that play passes as the source URL.
    return ((PlayManager) PlayManager.getInstance()).getListId();
  }

  public static String getCurrentItemId() {
    return ((PlayManager) PlayManager.getInstance()).getCurrentItemId();
  }

  public static int getDuration() {
    // The long duration is narrowed to int, so values beyond the int range do not survive the
    // cast.
    return (int) ((PlayManager) PlayManager.getInstance()).duration;
  }

  public static int getPlayState() {
    // Throws NullPointerException when PlayManager has no instance; the state itself comes from a
    // static field.
    Objects.requireNonNull((PlayManager) PlayManager.getInstance());
    PlayerListenerDispatcher playerListenerDispatcher =
        PlayerListenerDispatcher.instance;
    // The play state is the dispatcher's static errorCode, logged at level 4 on each call.
    int playState = PlayerListenerDispatcher.errorCode;
    logger.log(4, "getPlayState: " + playState);
    return playState;
  }

  /** The play state (101 at start) under the name the global player's play button reads. */
  public static int getUiState() {
    return getPlayState();
  }

  public static int getPosition() {
    // Narrowed from the manager's long playPosition, the same field seekTo writes.
    return (int) ((PlayManager) PlayManager.getInstance()).playPosition;
  }

  public static int getCurrentChapterIndex() {
    // The chapter index is what AudioUtils.getPlayableDuration returns for the current list id;
    // getCurrentTone and playCurrentChapter use the same value.
    return AudioUtils.getPlayableDuration(getCurrentListId());
  }

  public static boolean hasNextChapter() {
    return ((PlayManager) PlayManager.getInstance()).hasNext();
  }

  public static boolean hasPrevChapter() {
    return ((PlayManager) PlayManager.getInstance()).hasPrevious();
  }

  public static boolean isLoading() {
    Objects.requireNonNull((PlayManager) PlayManager.getInstance());
    PlayerListenerDispatcher playerListenerDispatcher =
        PlayerListenerDispatcher.instance;
    // True only when the dispatcher's static errorSubCode equals 302.
    boolean loading = PlayerListenerDispatcher.errorSubCode == 302;
    logger.log(4, "isLoading: " + loading);
    return loading;
  }

  public static boolean isPaused() {
    Player player = ((PlayManager) PlayManager.getInstance()).player;
    // With no player the answer is false.
    boolean paused = player != null && player.isPaused();
    logger.log(4, "isPaused: " + paused);
    return paused;
  }

  public static boolean isPlaying() {
    boolean isPlaying = ((PlayManager) PlayManager.getInstance()).isPlaying();
    logger.log(4, "isPlaying: " + isPlaying);
    return isPlaying;
  }

  public static void pause() {
    logger.log(4, "pause");
    PlayManager playManager = (PlayManager) PlayManager.getInstance();
    // Without a player, nothing happens and no listener hears of a pause.
    if (playManager.player != null) {
      PlayerListenerDispatcher playerListenerDispatcher =
          PlayerListenerDispatcher.instance;
      ItemList<PlayEventListener> dispatcherListeners = PlayerListenerDispatcher.listeners;
      // Listeners are told under the list lock, skipping null entries, before the player itself
      // pauses.
      synchronized (dispatcherListeners) {
        Iterator<PlayEventListener> it = dispatcherListeners.iterator();
        while (it.hasNext()) {
          PlayEventListener listener = it.next();
          if (listener != null) {
            listener.onPlayPaused();
          }
        }
      }
      // The player pauses only after every listener has been told.
      playManager.player.pause(true);
    }
  }

  /** Plays the current chapter again, for the global player's play button outside play and pause. */
  public static void play() {
    playCurrentChapter();
  }

  public static void playCurrentChapter() {
    String currentListId = getCurrentListId();
    String currentItemId = getCurrentItemId();
    Integer bookType = AudioDataManager.Companion.getInstance().getBookType();
    int playableDuration = AudioUtils.getPlayableDuration(currentListId);
    // autoPlay false is overridden by mask 128, which also keeps getPosition, so the current
    // chapter plays again from the current position with a fresh start progress.
    play(
        INSTANCE,
        currentListId,
        bookType,
        currentItemId,
        playableDuration,
        AudioDataManager.getInstance().getStartProgress(currentListId, currentItemId),
        AudioConfigManager.Companion.getInstance().getOrCreateConfig(currentListId).getConfigType(),
        (long) getPosition(),
        false,
        128);
  }

  public static void playNextChapter() {
    logger.log(4, "playNextChapter");
    PlayManager playManager = (PlayManager) PlayManager.getInstance();
    // Nothing happens, not even the loading dispatch, when there is no next item.
    if (playManager.hasNext()) {
      PlayerListenerDispatcher playerListenerDispatcher =
          PlayerListenerDispatcher.instance;
      // Loading is dispatched before the next item is resolved, so it fires even when a null id or
      // param then ends the call.
      PlayerListenerDispatcher.dispatchLoading(false);
      String nextItemId = playManager.playStrategy.getNextItemId(playManager.playList, playManager.currentItemId);
      // A null next id or null play param ends the call without changing chapter.
      if (nextItemId == null) {
        return;
      }
      PlayList playList = playManager.playList;
      PlayParam playParam = playManager.playStrategy.getPlayParam(playList, nextItemId);
      if (playParam != null) {
        PlayManager.logger.log(5, "start play next playList = " + playManager.playList.getTitle()
            + "," +
            "playItem = " + playManager.currentItemId + ", nextItem = " + nextItemId + ", " +
            "nextPlayParam  = " + playParam.toString());
        // The change runs through the interceptor chain as a manual change, wrapped in a
        // PlayNextTask.
        PlayInterceptors.instance.doManualChangeChapter(new PlayNextTask(playManager, playParam));
      }
    }
  }

  public static void playPrevChapter() {
    logger.log(4, "playPrevChapter");
    PlayManager playManager = (PlayManager) PlayManager.getInstance();
    if (playManager.hasPrevious()) {
      PlayerListenerDispatcher playerListenerDispatcher =
          PlayerListenerDispatcher.instance;
      ItemList<PlayEventListener> dispatcherListeners = PlayerListenerDispatcher.listeners;
      // onPlayPrevious is sent to every non-null listener before the previous item is resolved, so
      // listeners hear it even if a null id or param then stops the change.
      synchronized (dispatcherListeners) {
        Iterator<PlayEventListener> it = dispatcherListeners.iterator();
        while (it.hasNext()) {
          PlayEventListener listener = it.next();
          if (listener != null) {
            PlayManagerBase playManagerBase = PlayManager.getInstance();
            if (TextUtils.equals(((PlayManager) playManagerBase).getListId(),
                ((PlayManager) PlayManager.getInstance()).getListId())) {
              listener.onPlayPrevious();
            }
          }
        }
      }
      String prevItemId = playManager.playStrategy.getPrevItemId(playManager.playList, playManager.currentItemId);
      if (prevItemId == null) {
        return;
      }
      PlayList playList = playManager.playList;
      PlayParam playParam = playManager.playStrategy.getPlayParam(playList, prevItemId);
      if (playParam != null) {
        PlayManager.logger.log(5, "start play prev playList = " + playManager.playList.getTitle()
            + "," +
            "playItem = " + playManager.currentItemId + ", preItem = " + prevItemId + ", prevPlayParam "
            + " = " + playParam.toString());
        // Like the next step, the change runs through the interceptor chain as a PlayPrevTask.
        PlayInterceptors.instance.doManualChangeChapter(new PlayPrevTask(playManager, playParam));
      }
    }
  }

  public static void resume() {
    logger.log(4, "resume");
    PlayManager playManager = (PlayManager) PlayManager.getInstance();
    // The fast path needs a started manager and a current player that is paused; anything else
    // rebuilds the play request below.
    if (playManager.started && playManager.getCurrentPlayer() != null
        && playManager.getCurrentPlayer().isPaused()) {
      // The service is started on the task executor only when the conditions adapter is enabled
      // and ServiceHelper reports it should start.
      if (PlayerSettings.appConfig.iOptConditionsAdapter.isEnabled() && ServiceHelper.shouldStartService(PlayerSettings.appConfig.appContext)) {
        Application application = PlayerSettings.appConfig.appContext;
        TaskExecutor.post(new StartServiceTask(application));
      }
      // The start is reported before the player resumes.
      playManager.reportPlayStart(true);
      playManager.resumePlayer();
      return;
    }
    // With no play list, resume does nothing.
    PlayList playList = playManager.playList;
    if (playList != null) {
      PlayParam playParam = playManager.playStrategy.getPlayParam(playList, playManager.currentItemId);
      if (playParam != null) {
        // A null param is passed on to playWithTryResume as is, with no needStartPlay set.
        playParam.needStartPlay = true;
      }
      playManager.playWithTryResume(playParam);
    }
  }

  public static void seekTo(int position) {
    // The int position is widened and handled by the long overload.
    seekTo((long) position);
  }

  public static void seekTo(long position) {
    logger.log(4, "seekTo: " + position);
    PlayManager playManager = (PlayManager) PlayManager.getInstance();
    Player player = playManager.player;
    // With no player, neither the stored position nor the player changes.
    if (player != null) {
      // The target is stored before the seek, so getPosition returns it at once.
      playManager.playPosition = position;
      player.seekTo(position);
    }
  }

  public static void trackPlayEvent() {
    // The timer started here is the one every play call begins through this method.
    EventReporter.startDuration("event_sdk_play_duration");
    EventReporter.putParam(
        "key_play_entrance",
        PlayChainTraceMonitor.Companion.getInstance().recentEvent);
  }

  public static void stop() {
    logger.log(4, "stop");
    ((PlayManager) PlayManager.getInstance()).stop();
  }

  /**
   * Tells the listeners the state the current player is in now (103 playing, 101 not), after an
   * interrupt or a resume. Nothing happens without a player or after exit dropped the listener.
   */
  public static void updatePlayState() {
    PlayManager playManager = (PlayManager) PlayManager.getInstance();
    Player player = playManager.getCurrentPlayer();
    if (player != null && playManager.playerListener != null) {
      playManager.playerListener.onStatusChanged(player, player.isPlaying() ? 103 : 101);
    }
  }

  /** The position the current chapter was started from, or -1 for a fresh start. */
  public static int getCurrentProgress() {
    long start = ((PlayManager) PlayManager.getInstance()).getStartPosition();
    // A start of 4500 returns 4500; a start of 0 or below returns -1.
    return start > 0 ? (int) start : -1;
  }

  /** The book (list) and chapter (item) now playing, as the player pages name them. */
  public static String getCurrentBookId() {
    return getCurrentListId();
  }

  public static String getCurrentChapterId() {
    return getCurrentItemId();
  }
}
