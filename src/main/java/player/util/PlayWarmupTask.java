package player.util;

import android.content.Context;

import player.sdk.play.engine.EngineStarter;

/**
 * Warms the engine up before a play request: its data loader is started if it is not yet.
 */
public final class PlayWarmupTask implements Runnable {
    public final Context context;

    public PlayWarmupTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        EngineStarter.start();
    }
}
