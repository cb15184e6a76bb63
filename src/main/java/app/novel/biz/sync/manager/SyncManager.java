package app.novel.biz.sync.manager;

import app.elberia.model.SyncData;
import app.elberia.model.SyncType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sync message handlers by type; one registered block a type.
 */
public final class SyncManager {
    public static final SyncManager INSTANCE = new SyncManager();

    public final Map<SyncType, SyncBlock> blocks = new ConcurrentHashMap<>();

    private SyncManager() {
    }

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    /** Hands a sync message to the block registered for its type, if any. */
    public void onSyncData(SyncData data) {
        SyncBlock block = data.getType() != null ? blocks.get(data.getType()) : null;
        if (block != null) {
            block.handle(data);
        }
    }
}
