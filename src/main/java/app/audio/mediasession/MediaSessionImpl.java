/*
 * Turns media-button input into audio playback actions: MediaCallback maps each key-down event to
 * play, pause, chapter skip or seek calls on AudioSdkManager, and each handler reports the
 * earphone action as a click_player event. Before a key is handled, the callback snapshots the
 * player state into the shared static flags, which the handlers and the delayed tasks read later.
 * Play/pause and headset-hook presses are not acted on at once: they are counted in
 * pendingKeyCount, and a task posted with a delay of 500 uses the count to choose between
 * toggling, next chapter and previous chapter. When exactly two presses were seen, a second wait
 * of 300 decides between next and previous. The tasks clear the counter once they act, so a new
 * sequence can start.
 */
package app.audio.mediasession;

import analytics.event.Params;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import app.audio.event.EventManager;
import app.audio.model.AudioSeekEvent;
import app.audio.playback.AudioSdkManager;
import app.image.TaggedLogger;
import app.image.ThreadUtils;
import app.report2.ReportManager;
import com.ss.android.messagebus.BusProvider;
import player.component.mediasession.MediaSessionProvider;
import player.component.mediasession.SessionHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * 媒体播放拦截
 */
public final class MediaSessionImpl implements MediaSessionProvider {
    /**
     * True when the latest key event found the player neither playing nor paused, which includes
     * the case of no loaded list; while set, NEXT and PREVIOUS fall back to the default handling.
     */
    public static boolean isStopped = false;
    public static final MediaSessionImpl INSTANCE = new MediaSessionImpl();
    public static final TaggedLogger logger = new TaggedLogger("MediaSessionImpl", 3, false);
    /**
     * isPlaying, isPaused, isIdle and isStopped are rewritten together on every handled key-down
     * event and are read later by the delayed tasks.
     */
    public static boolean isPlaying = false;
    public static boolean isPaused = false;
    /**
     * Unlike isStopped, this is true only when a list is loaded but is neither playing nor paused;
     * the single-press task then starts the current chapter.
     */
    public static boolean isIdle = false;
    /**
     * Presses of play/pause or headset hook in the current sequence; 0 means no sequence is
     * pending.
     */
    public static int pendingKeyCount = 0;

    /**
     * Acts only when a list is loaded and has a next chapter; otherwise nothing is played or
     * reported. The ids are read after playNextChapter, so the report names the chapter just
     * started.
     */
    public static final void handleNext(MediaSessionImpl session) {
        AudioSdkManager audioManager = AudioSdkManager.instance;
        if (!TextUtils.isEmpty(audioManager.getCurrentListId()) && audioManager.hasNextChapter()) {
            EventManager eventManager = EventManager.INSTANCE;
            EventManager.getDispatcher().dispatch("manual_play");
            audioManager.playNextChapter();
            String currentListId = audioManager.getCurrentListId();
            String currentItemId = audioManager.getCurrentItemId();
            Params params = new Params();
            params.put("book_id", currentListId);
            params.put("group_id", currentItemId);
            params.put("clicked_content", "earphone_next");
            ReportManager.report("click_player", params);
        }
    }

    /**
     * Same flow as handleNext but toward the previous chapter, reported as earphone_pre.
     */
    public static final void handlePrevious(MediaSessionImpl session) {
        AudioSdkManager audioManager = AudioSdkManager.instance;
        if (!TextUtils.isEmpty(audioManager.getCurrentListId()) && audioManager.hasPrevChapter()) {
            EventManager eventManager = EventManager.INSTANCE;
            EventManager.getDispatcher().dispatch("manual_play");
            audioManager.playPrevChapter();
            String currentListId = audioManager.getCurrentListId();
            String currentItemId = audioManager.getCurrentItemId();
            Params params = new Params();
            params.put("book_id", currentListId);
            params.put("group_id", currentItemId);
            params.put("clicked_content", "earphone_pre");
            ReportManager.report("click_player", params);
        }
    }

    /**
     * Pauses even without a list; only the report needs a non-empty list id.
     */
    public static final void handlePause(MediaSessionImpl session) {
        AudioSdkManager audioManager = AudioSdkManager.instance;
        audioManager.pause();
        String currentListId = audioManager.getCurrentListId();
        if (!TextUtils.isEmpty(currentListId)) {
            String currentItemId = audioManager.getCurrentItemId();
            Params params = new Params();
            params.put("book_id", currentListId);
            params.put("group_id", currentItemId);
            params.put("clicked_content", "earphone_pause");
            ReportManager.report("click_player", params);
        }
    }

    /**
     * Dispatches manual_play and resumes whether or not a list is loaded; the report is sent only
     * when a list id exists.
     */
    public static final void handlePlay(MediaSessionImpl session) {
        EventManager eventManager = EventManager.INSTANCE;
        EventManager.getDispatcher().dispatch("manual_play");
        AudioSdkManager audioManager = AudioSdkManager.instance;
        audioManager.resume();
        String currentListId = audioManager.getCurrentListId();
        if (!TextUtils.isEmpty(currentListId)) {
            String currentItemId = audioManager.getCurrentItemId();
            Params params = new Params();
            params.put("book_id", currentListId);
            params.put("group_id", currentItemId);
            params.put("clicked_content", "earphone_play");
            ReportManager.report("click_player", params);
        }
    }

    /**
     * Without a current list nothing happens. Otherwise the position moves by deltaTime, backward
     * when forward is false, and an AudioSeekEvent with the new target goes on the bus. Example:
     * position 40000, rewind by 15000 gives seekTo(25000) and an event carrying 25000.
     */
    public static final void seekBy(MediaSessionImpl session, boolean forward, int deltaTime) {
        AudioSdkManager audioManager = AudioSdkManager.instance;
        String currentListId = audioManager.getCurrentListId();
        if (!TextUtils.isEmpty(currentListId)) {
            // Determine delta offset
            if (!forward) {
                deltaTime = -deltaTime;
            }
            int seekPosition = audioManager.getPosition() + deltaTime;
            audioManager.seekTo(seekPosition);
            BusProvider.post(new AudioSeekEvent(currentListId, seekPosition));
        }
    }

    @Override
    public MediaSessionCompat.Callback getCallback() {
        // A new callback object is built on each call; all of them share the static state of
        // MediaSessionImpl.
        return new MediaCallback();
    }

    /**
     * onMediaButtonEvent returns true when it consumed the key and otherwise returns the result of
     * the default MediaSessionCompat handling.
     */
    public static final class MediaCallback extends MediaSessionCompat.Callback {

        @Override
        public void onPlay() {
            // onPlay and onPause only log and then run the default behavior.
            logger.log(4, "on play");
            super.onPlay();
        }

        @Override
        public void onPause() {
            logger.log(4, "on pause");
            super.onPause();
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            logger.log(4, "on media button event");
            // Intents without the media-button action go straight to the default handling.
            if (!Intrinsics.areEqual("android.intent.action.MEDIA_BUTTON", mediaButtonEvent.getAction())) {
                return super.onMediaButtonEvent(mediaButtonEvent);
            }
            KeyEvent keyEvent = (KeyEvent) mediaButtonEvent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            // Only key-down events are handled; the matching ACTION_UP is passed on, so one
            // physical press counts once. An intent with no key extra is passed on too.
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                return super.onMediaButtonEvent(mediaButtonEvent);
            }
            MediaSessionImpl session = MediaSessionImpl.INSTANCE;
            AudioSdkManager audioManager = AudioSdkManager.instance;
            // With no list, all three flags are false, so isIdle stays false and isStopped below
            // becomes true.
            if (!TextUtils.isEmpty(audioManager.getCurrentListId())) {
                MediaSessionImpl.isPlaying = audioManager.isPlaying();
                MediaSessionImpl.isPaused = audioManager.isPaused();
                MediaSessionImpl.isIdle = !MediaSessionImpl.isPlaying && !MediaSessionImpl.isPaused;
            } else {
                MediaSessionImpl.isPlaying = false;
                MediaSessionImpl.isPaused = false;
                MediaSessionImpl.isIdle = false;
            }
            MediaSessionImpl.isStopped = !MediaSessionImpl.isPlaying && !MediaSessionImpl.isPaused;
            int keyCode = keyEvent.getKeyCode();
            logger.log(4, "key code: %d", keyCode);
            switch (keyCode) {
                case 85: case 79: // PLAY_PAUSE or HEADSETHOOK
                    logger.log(4, "play or pause || headset hook");
                    // The count stops at four: any further press in the same sequence is swallowed
                    // without being counted.
                    if (MediaSessionImpl.pendingKeyCount > 3) {
                        logger.log(4, "dismiss");
                        return true;
                    }
                    // Count the presses; the first one schedules the evaluation of the whole sequence
                    MediaSessionImpl.pendingKeyCount++;
                    // Later presses only raise the count and are consumed; the task posted by the
                    // first press reads the final count.
                    if (MediaSessionImpl.pendingKeyCount != 1) {
                        return true;
                    }
                    // Example: two presses within the delay leave the count at 2, so the task goes
                    // on to PendingSkipTask.
                    ThreadUtils.runOnMainThreadDelayed(PendingPlayPauseTask.INSTANCE, 500);
                    return true;
                case 126: // PLAY
                    logger.log(4, "play");
                    // PLAY resumes only from paused; when playing or stopped, the key is left to
                    // the default handling.
                    if (MediaSessionImpl.isPaused) {
                        MediaSessionImpl.handlePlay(session);
                        return true;
                    }
                    return super.onMediaButtonEvent(mediaButtonEvent);
                case 86: case 127: case 128: case 129: // PAUSE-related
                    logger.log(4, "pause %d", keyCode);
                    // STOP, PAUSE, CLOSE and EJECT pause only if playing, and the event is still
                    // handed to the default handling, whose result is returned.
                    if (MediaSessionImpl.isPlaying) {
                        MediaSessionImpl.handlePause(session);
                    }
                    return super.onMediaButtonEvent(mediaButtonEvent);
                case 87: // NEXT
                    logger.log(4, "next");
                    // Skipping only happens while playing or paused; with the player stopped, the
                    // key is left to the default handling.
                    if (MediaSessionImpl.isStopped) {
                        return super.onMediaButtonEvent(mediaButtonEvent);
                    }
                    // Consumed even when handleNext finds no next chapter and does nothing.
                    MediaSessionImpl.handleNext(session);
                    return true;
                case 88: // PREVIOUS
                    logger.log(4, "previous");
                    if (MediaSessionImpl.isStopped) {
                        return super.onMediaButtonEvent(mediaButtonEvent);
                    }
                    MediaSessionImpl.handlePrevious(session);
                    return true;
                case 89: // REWIND
                    logger.log(4, "rewind");
                    // Rewind and fast forward seek 15000 in either direction and are always
                    // consumed, even when seekBy does nothing because no list is loaded.
                    MediaSessionImpl.seekBy(session, false, 15000);
                    return true;
                case 90: // FAST-FORWARD
                    logger.log(4, "fast forward");
                    MediaSessionImpl.seekBy(session, true, 15000);
                    return true;
                default:
                    logger.log(4, "untreated keycode: %d", keyCode);
                    return super.onMediaButtonEvent(mediaButtonEvent);
            }
        }
    }

    /**
     * One press toggles play/pause, two presses skip to next, three go to previous.
     */
    public static final class PendingPlayPauseTask implements Runnable {
        public static final PendingPlayPauseTask INSTANCE = new PendingPlayPauseTask();

        /**
         * Runs once after the delay posted by the first press and acts on the count at that
         * moment, using the flags from the latest key event.
         */
        @Override
        public final void run() {
            MediaSessionImpl session;

            switch (MediaSessionImpl.pendingKeyCount) {
                // One press toggles: pause if playing, resume if paused, and if a list is loaded
                // but idle, start the current chapter and report it as earphone_play.
                case 1:
                    if (MediaSessionImpl.isPlaying) {
                        MediaSessionImpl.handlePause(MediaSessionImpl.INSTANCE);
                    } else if (MediaSessionImpl.isPaused) {
                        MediaSessionImpl.handlePlay(MediaSessionImpl.INSTANCE);
                    } else if (MediaSessionImpl.isIdle) {
                        MediaSessionImpl session1 = MediaSessionImpl.INSTANCE;
                        EventManager eventManager = EventManager.INSTANCE;
                        EventManager.getDispatcher().dispatch("manual_play");
                        AudioSdkManager audioManager = AudioSdkManager.instance;
                        if (!TextUtils.isEmpty(audioManager.getCurrentListId())) {
                            audioManager.playCurrentChapter();
                            String currentListId = audioManager.getCurrentListId();
                            String currentItemId = audioManager.getCurrentItemId();
                            Params params = new Params();
                            params.put("book_id", currentListId);
                            params.put("group_id", currentItemId);
                            params.put("clicked_content", "earphone_play");
                            ReportManager.report("click_player", params);
                        }
                    }
                    session = MediaSessionImpl.INSTANCE;
                    // Cleared so the next press starts a new sequence.
                    MediaSessionImpl.pendingKeyCount = 0;
                    break;

                case 2:
                    // Wait a little longer for a possible third press
                    ThreadUtils.runOnMainThreadDelayed(PendingSkipTask.INSTANCE, 300);
                    // The counter is left at 2 here; PendingSkipTask reads it and clears it.
                    break;

                // Three presses go straight to the previous chapter without a second wait.
                case 3:
                    MediaSessionImpl.handlePrevious(MediaSessionImpl.INSTANCE);
                    session = MediaSessionImpl.INSTANCE;
                    MediaSessionImpl.pendingKeyCount = 0;
                    break;
            }
        }
    }

    /**
     * Settles the two-press case after the extra wait. If the count is still 2 it plays the next
     * chapter; any other count means a third or fourth press came in, so it plays the previous
     * one. The counter is cleared in every case.
     */
    public static final class PendingSkipTask implements Runnable {
        public static final PendingSkipTask INSTANCE = new PendingSkipTask();

        @Override
        public final void run() {
            MediaSessionImpl session = MediaSessionImpl.INSTANCE;
            if (MediaSessionImpl.pendingKeyCount == 2) {
                MediaSessionImpl.handleNext(session);
            } else {
                MediaSessionImpl.handlePrevious(session);
            }

            MediaSessionImpl.pendingKeyCount = 0;
        }
    }

    @Override
    public SessionHandler createSessionHandler(Context context) {
        // No session handler is supplied; callers get null.
        return null;
    }
}
