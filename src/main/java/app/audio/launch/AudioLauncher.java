/*
 * Builds the launch Intent for AudioPlayActivity and starts it. Every entry point ends in
 * startAudioPlay. openAudioPage fills the request code, update flag and UG source with fixed
 * values, and the shorter overload also fixes the reader ids and dark mode. startAudioPlay$default
 * replaces chosen arguments with defaults according to a bit mask. startAudioPlay asks
 * ActivityRecordManager to close other audio activities, copies each argument into a named extra,
 * and picks startActivity or startActivityForResult from the kind of Context and whether a request
 * code was given.
 */
package app.audio.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.activity.ActivityRecordManager;
import app.report2.PageRecorder;

import com.fenrivel.novel.feature.audio.page.AudioPlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AudioLauncher {
    public static final AudioLauncher INSTANCE = new AudioLauncher();

    /**
     * Each set bit replaces one argument with a default before delegating. Bits 16, 32, 64 and
     * 4096 set incomingBookId, curReadChapterId, playEntrance and fromUg to "". Bits 128, 512 and
     * 2048 set needStart, isDarkMode and hasUpdate to false. Bit 256 sets startProgress to 0. For
     * example, mask 272 (16 + 256) sends an empty incomingBookId and progress 0, and the other
     * arguments pass through unchanged.
     */
    public static void startAudioPlay$default(AudioLauncher audioLauncher, Context context, String bookId, String chapterId, PageRecorder enterFrom, String incomingBookId, String curReadChapterId, String playEntrance, boolean needStart, float startProgress, boolean isDarkMode, Integer requestCode, boolean hasUpdate, String fromUg, int mask) {
        audioLauncher.startAudioPlay(context, bookId, chapterId, enterFrom,
                (mask & 16) != 0 ? "" : incomingBookId,
                (mask & 32) != 0 ? "" : curReadChapterId,
                (mask & 64) != 0 ? "" : playEntrance,
                (mask & 128) != 0 ? false : needStart,
                (mask & 256) != 0 ? 0.0F : startProgress,
                (mask & 512) != 0 ? false : isDarkMode,
                requestCode,
                (mask & 2048) != 0 ? false : hasUpdate,
                (mask & 4096) != 0 ? "" : fromUg);
    }

    /**
     * Opens the audio page from the global player. A try-play (the last-played book shown but not
     * playing) asks the page to start playback.
     */
    public static void openAudioPage(Context context, String bookId, String chapterId, PageRecorder enterFrom, String readerBookId, String readerChapterId, String playEntrance, boolean isTryPlay, float progress, boolean isDarkMode) {
        // requestCode is null here, so this path always uses plain startActivity and never asks
        // for a result. hasUpdate is false and fromUg is null.
        INSTANCE.startAudioPlay(context, bookId, chapterId, enterFrom, readerBookId, readerChapterId, playEntrance, isTryPlay, progress, isDarkMode, null, false, null);
    }

    /** openAudioPage without reader ids, in light mode. */
    public static void openAudioPage(Context context, String bookId, String chapterId, PageRecorder enterFrom, String playEntrance, boolean isTryPlay, float progress) {
        openAudioPage(context, bookId, chapterId, enterFrom, "", "", playEntrance, isTryPlay, progress, false);
    }

    public final void startAudioPlay(Context context, String bookId, String chapterId, PageRecorder enterFrom, String incomingBookId, String curReadChapterId, String playEntrance, boolean needStart, float startProgress, boolean isDarkMode, Integer requestCode, boolean hasUpdate, String fromUg) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(incomingBookId, "incomingBookId");
        Intrinsics.checkNotNullParameter(curReadChapterId, "curReadChapterId");
        // A null context returns without doing anything. The parameter checks above run first, so
        // a null enterFrom or reader id still throws in that case.
        if (context == null) {
            return;
        }
        // Other audio activities are asked to close before the new page is started.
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
        // There are three cases. A non-Activity context, such as the application, has no task of
        // its own, so it needs FLAG_ACTIVITY_NEW_TASK. An Activity with no request code starts
        // normally. Only an Activity with a request code, e.g. 100, uses startActivityForResult,
        // so that its onActivityResult later receives code 100.
        if (!(context instanceof Activity) || requestCode == null) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }
        ((Activity) context).startActivityForResult(intent, requestCode.intValue());
    }
}
