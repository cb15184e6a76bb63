/*
 * Keeps each book's playback settings in a concurrent in-memory map that is backed by a persistent
 * cache. loadConfig fills the map from the cache, or with a default of speed 100 and tone -1 when
 * nothing is stored. saveSpeed, saveToneId and saveHasToneChange change the book's config, put it
 * back in the map and write it through CacheStorage. One shared instance is built lazily through
 * SingletonFactory.
 */
package app.audio.manager;

import app.audio.config.AudioConfig;
import app.cache4.CacheErrorFallback;
import app.cache4.CacheReadSource;
import app.cache4.CacheStorage;
import app.cache4.entry.CacheEntry;
import app.debug.DebugFlags;
import app.image.LogUtils2;
import app.image.TaggedLogger;
import app.settings.ssconfig.AppUtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AudioConfigManager {

    public static final TaggedLogger logger = new TaggedLogger("Audio-" + "AudioConfigManager");
    /**
     * Built from SingletonFactory on the first getValue, with SYNCHRONIZED mode requested for
     * concurrent first access.
     */
    public static final Lazy<AudioConfigManager> instance = AppUtilsKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, SingletonFactory.INSTANCE);
    /**
     * Keyed by book id. ConcurrentHashMap rejects null keys, which is why getOrCreateConfig
     * handles a null bookId before reading the map.
     */
    public final Map<String,AudioConfig> configCache = new ConcurrentHashMap<>();
    
    /**
     * The three lists line up by index: index 3 holds "1.25x", "1.25" and 125, so a label picked
     * at position i maps to the entries at the same i in the other two lists.
     */
    public static final List<String> speedLabels = kotlin.collections.CollectionsKt.mutableListOf(new String[]{"0.5x", "0.75x", "1.0x", "1.25x", "1.5x", "2.0x"});
    public static final List<String> speedValues = kotlin.collections.CollectionsKt.mutableListOf(new String[]{"0.5", "0.75", "1.0", "1.25", "1.5", "2.0"});
    /**
     * Each number is the matching speed value times 100, so "0.75" pairs with 75.
     */
    public static final List<Integer> toneIds = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{50, 75, 100, 125, 150, 200});
    /** The speed labels under the name the player's reports use. */
    public static final List<String> speedNames = speedLabels;
    /** The shared manager, under the name callers written for the Kotlin companion use. */
    public static final AudioConfigManager Companion = getInstance();

    /** toneIds and speedValues for callers that read them through the manager. */
    public final List<Integer> getToneIds() {
        return toneIds;
    }

    public final List<String> getSpeedValues() {
        return speedValues;
    }

    public static final AudioConfigManager getInstance() {
        return instance.getValue();
    }

    
    /**
     * Uses the same cache key that AudioConfigLoader returns, so entries saved here are the ones
     * loadConfig reads back.
     */
    public final CacheEntry createPlayConfigRequest(String bookId, AudioConfig config) {
        CacheEntry entry = new CacheEntry(bookId, config);
        entry.cacheKey = "audio_play_config";
        return entry;
    }

    /**
     * Returns the map's own object when the book is cached, so the save methods change it in
     * place. Otherwise it returns a fresh default that is not stored in configCache.
     */
    public final AudioConfig getOrCreateConfig(String bookId) {
        if (bookId == null) {
            AudioConfig config = new AudioConfig();
            config.setSpeed(100);
            config.setToneId(-1);
            return config;
        }
        AudioConfig config = configCache.get(bookId);
        if (config == null) {
            config = new AudioConfig();
            config.setSpeed(100);
            config.setToneId(-1);
        }
        return config;
    }

    
    /**
     * Blocks the calling thread on a cache read, but only when the book is not already in
     * configCache. A cached entry is left as it is and only logged.
     */
    public final void loadConfig(String bookId) {
        AudioConfig config = configCache.get(bookId);
        if (config == null) {
            AudioConfigLoader loader = new AudioConfigLoader(bookId);
            CacheReadSource source = new CacheReadSource(loader);
            // If the read fails, CacheErrorFallback supplies the result instead, and the config is
            // taken from that result's value field either way.
            AudioConfig data = (AudioConfig) new io.reactivex.internal.operators.single.SingleFromCallable<>(source).onErrorReturn(new CacheErrorFallback(loader)).blockingGet().value;
            if (data != null) {
                config = data;
                configCache.put(bookId, config);
            } else {
                // A missing stored config is replaced by the default and cached, so later loads
                // for this book skip the cache read.
                AudioConfig defaultConfig = new AudioConfig();
                defaultConfig.setSpeed(100);
                defaultConfig.setToneId(-1);
                configCache.put(bookId, defaultConfig);
                config = defaultConfig;
            }
        }
        logger.log(4, "load config:" + config + " bookId:" + bookId);
    }

    
    /** A task that writes the book's whole config to persistent cache when run. */
    public final Runnable createSaveConfigTask(final String bookId, final AudioConfig config) {
        // createPlayConfigRequest runs when the task runs, not when the task is created.
        return new Runnable() {
            @Override
            public void run() {
                CacheStorage.save(createPlayConfigRequest(bookId, config));
            }
        };
    }

    /** getOrCreateConfig under the names the player classes call it by. */
    public final AudioConfig getConfig(String bookId) {
        return getOrCreateConfig(bookId);
    }

    public final AudioConfig getBookConfig(String bookId) {
        return getOrCreateConfig(bookId);
    }

    /** Marks (or clears) that the book's tone was switched for the listener, as saveHasToneChange. */
    public final void setAutoSwitch(String bookId, boolean autoSwitch) {
        saveHasToneChange(bookId, autoSwitch);
    }

    /** saveToneId under the name the global player calls it by. */
    public final void saveTone(String bookId, int toneId, boolean liveAudioId) {
        saveToneId(bookId, toneId, liveAudioId);
    }

    public final void saveHasToneChange(String bookId, boolean hasToneChange) {
        logger.log(4, "saveHasToneChange, bookId:%s, hasToneChange:%b", bookId, hasToneChange);
        AudioConfig config = getOrCreateConfig(bookId);
        config.setHasToneChange(hasToneChange);
        // getOrCreateConfig does not store a new default, so without this put the change would be
        // persisted while later map reads still returned a default.
        configCache.put(bookId, config);
        CacheStorage.save(createPlayConfigRequest(bookId, config));
    }

    
    public final void saveSpeed(String bookId, int speed) {
        logger.log(4, "saveSpeed, bookId:%s, speed:%d", bookId, speed);
        AudioConfig config = getOrCreateConfig(bookId);
        config.setSpeed(speed);
        configCache.put(bookId, config);
        CacheStorage.save(createPlayConfigRequest(bookId, config));
    }

    
    /**
     * A TTS tone (liveAudioId false) needs a nonzero id, and a live-audio tone needs id 0. Calls
     * with (b, 5, false) or (b, 0, true) save; calls with (b, 0, false) or (b, 5, true) only log a
     * call stack.
     */
    public final void saveToneId(String bookId, int toneId, boolean liveAudioId) {
        logger.log(4, "saveToneId, bookId:%s, toneId:%d, liveAudioId:%b", bookId, toneId, liveAudioId);
        if (!liveAudioId && toneId == 0) {
            IllegalArgumentException ex = new IllegalArgumentException("this is tts tone, but id=0, bookId:" + bookId);
            LogUtils2.printCallStack("Audio-", ex);
            // A bad id throws only when verbose debugging is on; otherwise the method returns
            // without saving.
            if (DebugFlags.isVerboseEnabled) {
                throw ex;
            }
            return;
        }
        if (liveAudioId && toneId != 0) {
            IllegalArgumentException ex2 = new IllegalArgumentException("this is liveAudio tone, but id=" + toneId + ", bookId:" + bookId);
            LogUtils2.printCallStack("Audio-", ex2);
            if (DebugFlags.isVerboseEnabled) {
                throw ex2;
            }
            return;
        }
        AudioConfig config = getOrCreateConfig(bookId);
        config.setToneId(toneId);
        config.setLiveAudio(liveAudioId);
        configCache.put(bookId, config);
        CacheStorage.save(createPlayConfigRequest(bookId, config));
    }
}
