/*
 * Names the steps of the play chain that PlayChainTraceMonitor timestamps. Each tag name becomes
 * part of the reported keys, such as start_to_engine_play. The level orders the steps: the monitor
 * drops a later step whose level lies between 1 and the highest level already recorded, while
 * steps with level -1 are never dropped.
 */
package app.audio.monitor;

public enum MonitorStage {
    DOT_START("start", -1),
    STAGE_AUDIO_PLAY_ON_CREATE("AudioPlayActivity_onCreate", -1),
    STAGE_START_LOAD_PAGE("start_load_page", -1),
    STAGE_END_LOAD_PAGE("end_load_page", -1),

    /**
     * Levels must rise along the chain. For example, once engine_prepare (30) is recorded, a later
     * engine_play (20) is discarded.
     */
    STATE_START_REQUEST_DATA_BEFORE_START("start_request_data_before_start", 2),
    STATE_REQUEST_DATA_GETBACK_BEFORE_START("data_getback_before_start", 3),


    STAGE_PLAY_STRATEGY_START_PLAY("PlayStrategy_start_play", 10),
    STAGE_ENGINE_START_PLAY("engine_play", 20),
    STAGE_ENGINE_PREPARE("engine_prepare", 30),
    STAGE_ENGINE_PREPARED("engine_prepared", 40),
    STATE_ENGINE_RENDER_START("engine_renderStart", 50),

    STATE_START_REQUEST_DATA("start_request", -1),
    STATE_CACHE_DATA_GETBACK("cache_data_getback", -1),
    STATE_REQUEST_DATA_GETBACK("request_data_getback", -1);

    private final String tagName;
    private final int level;

    MonitorStage(String tagName, int level) {
        this.tagName = tagName;
        this.level = level;
    }

    public final int getLevel() {
        return level;
    }

    public final String getTagName() {
        return tagName;
    }

    @Override
    public String toString() {
        return "tagName = " + tagName + " ,level = " + level;
    }

}
