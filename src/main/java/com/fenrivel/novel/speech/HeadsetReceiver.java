/*
 * Turns headset and media-button broadcasts into actions on the shared audio player. onReceive
 * first refreshes the static state flags through updatePlaybackState. It then maps the key code to
 * a static helper, which drives AudioSdkManager and, when a player exists, reports a click_player
 * event with the current list and item ids. A key that is acted on calls abortBroadcast. A key
 * that does not fit the current state breaks without it, so the broadcast goes on to other
 * receivers.
 */
package com.fenrivel.novel.speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import analytics.event.Params;
import app.audio.event.EventManager;
import app.audio.playback.AudioSdkManager;
import app.image.TaggedLogger;
import app.play.manager.PlayManager;
import app.play.manager.player.Player;
import app.report2.ReportManager;

public class HeadsetReceiver extends BroadcastReceiver {
  public static final TaggedLogger logger = new TaggedLogger("HeadsetReceiver", 3, false);
  public static MediaSessionCompat mediaSession;

  /**
   * These flags are rewritten by updatePlaybackState before each key is handled, so onReceive sees
   * the player as it was at the moment of the press.
   */
  public static boolean isPlaying;
  public static boolean isPaused;
  public static boolean isStopped;
  public static boolean isIdle;

  public static int lastKeyCode = 0;

  @Override
  public void onReceive(Context context, Intent intent) {
    logger.log(4, "receive");

    if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
      logger.log(4, "not ACTION_MEDIA_BUTTON");
      return;
    }

    KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
    // Dropping ACTION_UP makes a press act on its down event alone; without it one press would
    // toggle play and pause twice.
    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
      logger.log(4, "null event || ACTION_UP event");
      return;
    }

    updatePlaybackState();

    switch (event.getKeyCode()) {
      case KeyEvent.KEYCODE_HEADSETHOOK:
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
        logger.log(4, "br play or pause || headset hook");
        // With no player every flag is false, so this key changes nothing yet still aborts the
        // broadcast; isStopped is true only when a player exists but is neither playing nor
        // paused.
        if (isPlaying) {
          pausePlayback();
        } else if (isPaused) {
          resumePlayback();
        } else if (isStopped) {
          startPlayback();
        }
        abortBroadcast();
        break;

      case KeyEvent.KEYCODE_MEDIA_PLAY:
        logger.log(4, "br play");
        // Play only resumes from pause; when playing or stopped the break skips abortBroadcast.
        if (!isPaused) {
          break;
        }

        resumePlayback();
        abortBroadcast();
        break;

      case KeyEvent.KEYCODE_MEDIA_PAUSE:
      case KeyEvent.KEYCODE_MEDIA_STOP:
      case KeyEvent.KEYCODE_MEDIA_CLOSE:
      case KeyEvent.KEYCODE_MEDIA_EJECT:
        // Stop is same as pause
        logger.log(4, "br pause %d", event.getKeyCode());
        if (!isPlaying) {
          break;
        }

        pausePlayback();
        abortBroadcast();
        break;


      case KeyEvent.KEYCODE_MEDIA_NEXT:
        logger.log(4, "br next");
        // isIdle is true both with no player and with a stopped one, so next and previous need a
        // playing or paused player.
        if (isIdle) {
          break;
        }

        playNext();
        abortBroadcast();
        break;

      case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
        logger.log(4, "br previous");
        if (isIdle) {
          break;
        }

        playPrevious();
        abortBroadcast();
        break;

      case KeyEvent.KEYCODE_MEDIA_REWIND:
        logger.log(4, "br rewind");
        seekBy(false, 15 * 1000);
        abortBroadcast();
        break;

      case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
        logger.log(4, "br fast forward");
        seekBy(true, 15 * 1000);
        abortBroadcast();
        break;

      default:
        logger.log(4, "br untreated keycode: %d", event.getKeyCode());
    }
  }

  /**
   * Works on the current position in milliseconds: at position 40000 a rewind negates 15000 to
   * -15000 and seeks to 25000, with the sum formed as an int before widening to long.
   */
  public static void seekBy(boolean isForward, int ms) {
    if (((PlayManager) PlayManager.getInstance()).player == null)
      return;
    if (!isForward) {
      ms = -ms;
    }
    int position = AudioSdkManager.getPosition();
    AudioSdkManager.seekTo((long) (position + ms));
  }

  public static void startPlayback() {
    // manual_play is dispatched before the player check, so it goes out even when no player exists
    // and nothing plays.
    EventManager.getDispatcher().dispatch("manual_play");

    Player player = ((PlayManager) PlayManager.getInstance()).player;
    if (player != null) {
      AudioSdkManager.play();
      
      Params eventParams = new Params();
      eventParams.put("book_id", AudioSdkManager.getCurrentListId());
      eventParams.put("group_id", AudioSdkManager.getCurrentItemId());
      eventParams.put("clicked_content", "earphone_play");
      ReportManager.report("click_player", eventParams);
    }
  }

  public static void pausePlayback() {
    // Pause is sent whether or not a player exists; only the report depends on the player.
    AudioSdkManager.pause();

    Player player = ((PlayManager) PlayManager.getInstance()).player;
    if (player != null) {
      

      Params eventParams = new Params();
      eventParams.put("book_id", AudioSdkManager.getCurrentListId());
      eventParams.put("group_id", AudioSdkManager.getCurrentItemId());
      eventParams.put("clicked_content", "earphone_pause");
      ReportManager.report("click_player", eventParams);
    }
  }

  public static void playNext() {
    Player player = ((PlayManager) PlayManager.getInstance()).player;
    // Returns before any dispatch when there is no player or no next chapter, so a press at the
    // last chapter sends nothing.
    if (player == null || !AudioSdkManager.hasNextChapter()) {
      return;
    }
    EventManager.getDispatcher().dispatch("manual_play");

    
    AudioSdkManager.playNextChapter();

    
    Params eventParams = new Params();
    eventParams.put("book_id", AudioSdkManager.getCurrentListId());
    eventParams.put("group_id", AudioSdkManager.getCurrentItemId());
    eventParams.put("clicked_content", "earphone_next");
    ReportManager.report("click_player", eventParams);
  }

  public static void playPrevious() {
    Player player = ((PlayManager) PlayManager.getInstance()).player;
    if (player == null || !AudioSdkManager.hasPrevChapter()) {
      return;
    }
    EventManager.getDispatcher().dispatch("manual_play");

    
    AudioSdkManager.playPrevChapter();

    Params eventParams = new Params();
    eventParams.put("book_id", AudioSdkManager.getCurrentListId());
    eventParams.put("group_id", AudioSdkManager.getCurrentItemId());
    eventParams.put("clicked_content", "earphone_pre");
    ReportManager.report("click_player", eventParams);
  }

  public static void resumePlayback() {
    EventManager.getDispatcher().dispatch("manual_play");

    
    AudioSdkManager.resume();

    Player player = ((PlayManager) PlayManager.getInstance()).player;
    if (player != null) {
      
      Params eventParams = new Params();
      eventParams.put("book_id", AudioSdkManager.getCurrentListId());
      eventParams.put("group_id", AudioSdkManager.getCurrentItemId());
      eventParams.put("clicked_content", "earphone_play");
      ReportManager.report("click_player", eventParams);
    }
  }

  /**
   * Playing sets only isPlaying, paused sets only isPaused, and neither sets isStopped; isIdle is
   * true for a stopped player and, since all three are then false, also when there is no player.
   */
  public static void updatePlaybackState() {
    Player player = ((PlayManager) PlayManager.getInstance()).player;

    if (player != null) {
      isPlaying = player.isPlaying();
      isPaused = player.isPaused();
      isStopped = !isPlaying && !isPaused;
    } else {
      isPlaying = false;
      isPaused = false;
      isStopped = false;
    }
    isIdle = !isPlaying && !isPaused;
  }
}
