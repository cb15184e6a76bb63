/*
 * Supplies the book-audio play policy to the player: it builds play parameters for a chapter,
 * restores its start position, names the item that follows, and fetches the playable address.
 * prepareSource creates an AudioPlayInfoSource observable that runs on the io scheduler. Its
 * result is mapped through PlayInfoToneMapper and delivered on the main thread to
 * AutoSwitchSuccessConsumer or PlayAddressErrorConsumer, both holding the caller's listener. Most
 * lookups go through the AudioDataManager singleton, keyed by the play list id and the item id.
 * Tip handling is delegated to one shared TtsFallbackStrategy.
 */
package player.audio.strategy;

import android.text.TextUtils;

import app.audio.manager.AudioConfigManager;
import app.audio.manager.AudioDataManager;
import app.audio.manager.AudioPlayInfoSource;
import app.audio.model.AudioSourceHolder;
import app.audio.monitor.MonitorStage;
import app.audio.monitor.PlayChainTraceMonitor;
import app.config.model.OptEnableConfig;
import app.play.address.PlayAddressListener;
import app.play.address.PlayRequest;
import app.play.manager.PlayManager;
import app.preload.session.BaseNetworkHandler;
import app.settings.ssconfig.SsConfigManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import player.intercept.PlayHandler;
import player.param.PlayEngineInfo;
import player.param.PlayList;
import player.param.PlayParam;
import reader.audio.util.AudioUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 书籍播放策略
 */
public final class BookPlayStrategy extends PlayHandler {
    /**
     * Shared instance, also referenced from PlayInfoToneMapper's warning-tone branch.
     */
    public final static BookPlayStrategy INSTANCE = new BookPlayStrategy();

    /**
     * Created once in the static block and returned by every createTipProvider call. Its buffer
     * and progress state is therefore shared by all playback that goes through this strategy.
     */
    public static final TtsFallbackStrategy defaultHandler;

    static {
        Intrinsics.checkNotNullParameter("BookPlayStrategy", "tag");
        if (TextUtils.isEmpty(new StringBuilder().append("Audio-").append("BookPlayStrategy").toString())) {
            throw new NullPointerException("tag is null");
        }
        defaultHandler = new TtsFallbackStrategy();
    }

    @Override
    public int getPlayType(PlayParam playParam) {
        // Reports play type 0 for every param, null included.
        return 0;
    }

    @Override
    public void bindCallback(PlayEngineInfo playEngineInfo) {
        // A null playType leaves playPosition untouched.
        if (playEngineInfo.playType == null) {
            return;
        }
        String bookId = playEngineInfo.sourceUrl;
        String itemId = playEngineInfo.playItem;
        Object startPosition = playEngineInfo.extras.get("key_start_position");
        // The position is recomputed only when a start position was stored in extras and the play
        // type code is 2. createPlayParam stores that value when the same item is reopened with no
        // live position.
        if (startPosition != null && playEngineInfo.playType.code == 2) {
            AudioDataManager.Companion companion = AudioDataManager.Companion;
            AudioDataManager inst = AudioDataManager.getInst();
            Intrinsics.checkNotNullExpressionValue(bookId, "bookId");
            Intrinsics.checkNotNullExpressionValue(itemId, "chapterId");
            int toneId = AudioUtils.getPlayableDuration(bookId);
            Float position;
            // A start position that is not a Float, such as an Integer, is treated as absent, and
            // 0.0f is passed instead.
            if (startPosition instanceof Float) {
                position = (Float) startPosition;
            } else {
                position = null;
            }
            // Example: a stored start position of 12.5f results in getPlayPosition(bookId, itemId,
            // toneId, 12.5f), and the returned value becomes playPosition.
            playEngineInfo.playPosition = inst.getPlayPosition(bookId, itemId, toneId, position != null ? position.floatValue() : 0.0f);
        }
    }

    @Override
    public Map<Integer, Object> getExtras() {
        // LinkedHashMap keeps insertion order, so key 402 always precedes 450.
        Map<Integer, Object> extras = new LinkedHashMap<>();
        Integer enabled = 1;
        extras.put(402, enabled);
        // Key 402 is always set to 1. Key 450 is added only when the "ab_reversal_2023" config
        // reports optEnable. OptEnableConfig(false, 1) is the default handed to the lookup.
        Object optConfig = SsConfigManager.getValue("ab_reversal_2023", new OptEnableConfig(false, 1));
        Intrinsics.checkNotNullExpressionValue(optConfig, "getABValue(CONFIG_KEY, getDefault())");
        if (((OptEnableConfig) optConfig).getOptEnable()) {
            extras.put(450, enabled);
        }
        return extras;
    }

    /**
     * The item that follows when one completes: the same lookup as resolveTitle, so both return
     * null for an empty result.
     */
    @Override
    public String resolveUrl(PlayList playList, String itemId) {
        return resolveTitle(playList, itemId);
    }

    @Override
    public String resolveBackupUrl(PlayList playList, String itemId) {
        // Returns null when either argument is null, or when the manager's resolveChapterId result
        // is null or empty.
        if (!(playList == null || itemId == null)) {
            AudioDataManager.Companion companion = AudioDataManager.Companion;
            AudioDataManager inst = AudioDataManager.getInst();
            String playToneId = playList.getListId();
            Intrinsics.checkNotNullExpressionValue(playToneId, "playList.listId");
            String backupUrl = inst.resolveChapterId(playToneId, itemId);
            return TextUtils.isEmpty(backupUrl) ? null : backupUrl;
        }
        return null;
    }

    @Override
    public void prepareSource(PlayRequest reqOfPlayAddress, final PlayAddressListener listener) {
        PlayChainTraceMonitor companion = PlayChainTraceMonitor.Companion;
        // The stage is recorded before any lookup, marking the start of the data request in the
        // play-chain trace.
        PlayChainTraceMonitor.getInstance().recordStage(MonitorStage.STATE_START_REQUEST_DATA);
        String bookId = reqOfPlayAddress.playList.getListId();
        AudioDataManager.Companion companion2 = AudioDataManager.Companion;
        AudioDataManager inst = AudioDataManager.getInst();
        Intrinsics.checkNotNullExpressionValue(bookId, "bid");
        String itemId = reqOfPlayAddress.itemId;

        int playTone = reqOfPlayAddress.playTone;
        boolean isPreload = reqOfPlayAddress.isPreload;
        Objects.requireNonNull(inst);
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(itemId, "chapterId");
        // Observable.create is lazy, so AudioPlayInfoSource does no work until the subscribe call
        // below.
        Observable observableCreate = Observable.create(new AudioPlayInfoSource(bookId, itemId, playTone, isPreload, inst));
        Intrinsics.checkNotNullExpressionValue(observableCreate, "fun getAudioPlayInfo(\n  \u2026       })\n        }\n    }");

        // subscribeOn(io) keeps the source and the mapper off the main thread, which matters
        // because PlayInfoToneMapper blocks on network calls. observeOn(main) delivers both the
        // result and any error on the main thread, where the listener and the toast run.
        Observable observable = observableCreate.map(new PlayInfoToneMapper<>(reqOfPlayAddress, "autoSwitchToTts")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AutoSwitchSuccessConsumer successConsumer = new AutoSwitchSuccessConsumer("autoSwitchToTts", reqOfPlayAddress, listener);
        // Errors from the source, from the mapper's blocking calls, or from a failed TTS switch in
        // the success consumer all end in PlayAddressErrorConsumer.
        observable.subscribe(successConsumer, new PlayAddressErrorConsumer(listener));
    }

    @Override
    public PlayParam createPlayParam(PlayList playList, String itemId) {
        // A null play list yields null, and no params are built.
        if (playList == null) {
            return null;
        }
        String startPos;
        String liveStr;

        AudioSourceHolder playParam = new AudioSourceHolder();
        // The player's current item is compared with the requested one, so a position is carried
        // over only when params are rebuilt for the same chapter.
        String lastItemId = ((PlayManager) PlayManager.getInstance()).getCurrentItemId();
        startPos = playList.getListId();
        Intrinsics.checkNotNullExpressionValue(startPos, "playList.listId");
        playParam.setSourceUrl(startPos);
        playParam.playItem = itemId;
        if (Intrinsics.areEqual(lastItemId, itemId)) {
            // Example: a live playPosition of 3456.7 truncates to 3456 and is used directly. A
            // value below 1 truncates to 0, so the stored start progress goes into extras instead,
            // and bindCallback later turns it into playPosition.
            if ((int) ((PlayManager) PlayManager.getInstance()).playPosition != 0) {
                playParam.playPosition = (int) ((PlayManager) PlayManager.getInstance()).playPosition;
            } else {
                Map extras = playParam.playList.extras;
                Intrinsics.checkNotNullExpressionValue(extras, "it.playList.extras");
                AudioDataManager.Companion companion = AudioDataManager.Companion;
                extras.put("key_start_position", AudioDataManager.getInst().getStartProgress(playParam.sourceUrl, playParam.playItem));
            }
        }
        liveStr = playList.getListId();
        Intrinsics.checkNotNullExpressionValue(liveStr, "playList.listId");
        // The tone comes from the same AudioUtils.getPlayableDuration call on the list id that
        // bindCallback uses for toneId.
        playParam.playTone = AudioUtils.getPlayableDuration(liveStr);
        AudioConfigManager configCompanion = AudioConfigManager.Companion;
        // Play speed is read from the per-list config held by AudioConfigManager.
        playParam.playSpeed = AudioConfigManager.getInstance().getOrCreateConfig(playList.getListId()).getPlaySpeed();
        return playParam;
    }

    @Override
    public String resolveTitle(PlayList playList, String itemId) {
        // Returns AudioDataManager's next chapter id for this list. TtsFallbackStrategy reaches
        // this value through resolveUrl and reads it as the following item.
        if (!(playList == null || itemId == null)) {
            AudioDataManager.Companion companion = AudioDataManager.Companion;
            AudioDataManager inst = AudioDataManager.getInst();
            String playListId = playList.getListId();

            Intrinsics.checkNotNullExpressionValue(playListId, "playList.listId");
            String nextChapterId = inst.getNextChapterId(playListId, itemId);
            return TextUtils.isEmpty(nextChapterId) ? null : nextChapterId;
        }
        return null;
    }

    @Override
    public BaseNetworkHandler createTipProvider() {
        return defaultHandler;
    }

}
