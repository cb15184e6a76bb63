package app.audio.event;

import android.content.Context;
import android.media.AudioManager;

import app.report2.PageRecorder;
import com.fenrivel.baselib.base.BaseApplication;

/**
 * What the audio player's reports say about the current listening: how play was started (play
 * type, start type, source), where the user came from, the scene the player is in, and whether
 * playback was started from the reader.
 */
public final class EventManager {
    public static final EventManager INSTANCE = new EventManager();
    /** Other names callers reach the one instance by. */
    public static final EventManager instance = INSTANCE;
    public static final EventManager Companion = INSTANCE;

    public String playType = "";
    public String startType = "";
    public String playSource = "";
    public String enterFrom = "";
    public String currentScene = "";
    public String lastScene = "";
    public long playStartTime;
    public PageRecorder cachedConfig;
    public PageRecorder continueListenPage;
    public boolean fromReaderBook;
    public boolean fromReaderChapter;

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public static EventManager getDispatcher() {
        return INSTANCE;
    }

    public static EventManager getTracker() {
        return INSTANCE;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void updatePlayType(String playType) {
        setPlayType(playType);
    }

    public void dispatch(String playType) {
        setPlayType(playType);
    }

    public void track(String playType) {
        setPlayType(playType);
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    public void setPlaySource(String playSource) {
        this.playSource = playSource;
    }

    public void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public String getEnterFrom() {
        return enterFrom;
    }

    /**
     * Where the listening was entered from; the page the user continued listening on stands in when
     * no entrance was recorded.
     */
    public PageRecorder getPageRecorder() {
        return cachedConfig != null ? cachedConfig : continueListenPage;
    }

    public void updateScene(String scene) {
        lastScene = currentScene;
        currentScene = scene;
    }

    /**
     * Reported as the entrance of a listening started in the reader.
     */
    public void report(String entrance) {
        setEnterFrom(entrance);
    }

    public void markReaderBook() {
        fromReaderBook = true;
    }

    public void markReaderChapter() {
        fromReaderChapter = true;
    }

    public void resetReaderChapter() {
        fromReaderChapter = false;
    }

    /**
     * "1" while a wired or Bluetooth headset is connected, else "0".
     */
    public String getEarphoneStatus() {
        Context context = BaseApplication.getAppContext();
        AudioManager audioManager = context != null ? (AudioManager) context.getSystemService(Context.AUDIO_SERVICE) : null;
        boolean connected = audioManager != null && (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn());
        return connected ? "1" : "0";
    }
}
