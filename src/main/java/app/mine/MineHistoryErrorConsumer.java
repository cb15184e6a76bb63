/*
 * Error handler for the history insert step logged as tryDelayInsertHistoryList. Through one
 * shared INSTANCE it logs the throwable and does not rethrow.
 */
package app.mine;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class MineHistoryErrorConsumer<T> implements Consumer<Throwable> {
    public static final MineHistoryErrorConsumer INSTANCE = new MineHistoryErrorConsumer<>();

    public MineHistoryErrorConsumer() {
    }

    @Override
    public void accept(Throwable it) {
        LogUtils2.errorLog("MineFragmentV3", "[tryDelayInsertHistoryList]it = " + it);
    }
}
